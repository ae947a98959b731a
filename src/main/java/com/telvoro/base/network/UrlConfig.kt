package com.telvoro.base.network

class UrlConfig  {

    companion object {
        var URL_AOP = "API_AOP"


        fun getImgUrl(img:String): String {
            return "http://api.sample.example/HD/"+img
        }





    }



}
