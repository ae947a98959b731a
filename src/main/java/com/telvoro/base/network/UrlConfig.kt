/*
 * Builds image URLs from the base URL property, then "HD/", then the image name.
 */
package com.telvoro.base.network

class UrlConfig  {

    companion object {
        var URL_AOP = "API_AOP"


        fun getImgUrl(img:String): String {
            return System.getProperty("wsplanet.baseUrl", "http://api.sample.example/") + "HD/" + img
        }





    }



}
