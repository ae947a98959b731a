/*
 * Holds one page record with the same page fields as HomePageItemEntity's DataBean, except that
 * its tiledList holds CurriculumSearchInfoBean items instead of TiledListBean. There is no
 * response envelope around it. Each member is a plain field with a getter and setter and no
 * checks.
 */
package com.mitario.wsplanet.entity;

import com.mitario.wsplanet.bean.CurriculumSearchInfoBean;

import java.util.List;

/**
 * @类名称： HomePageSearchEntity
 */
public class HomePageSearchEntity {

    private String id;
    /**
     * pageCode, channelName and productName are typed Object, so their runtime type is whatever
     * was set. Callers must test it before casting.
     */
    private Object pageCode;
    private String pageAlias;
    private String pageAbbreviation;
    private String imageJson;
    private Object channelName;
    private Object productName;
    private String pageType;
    /**
     * The four lists before tiledList are raw Objects, not Lists, so nothing here fixes their
     * element type.
     */
    private Object rotationList;
    private Object expandList;
    private Object pagesList;
    private Object videosList;
    private List<CurriculumSearchInfoBean> tiledList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getPageCode() {
        return pageCode;
    }

    public void setPageCode(Object pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageAlias() {
        return pageAlias;
    }

    public void setPageAlias(String pageAlias) {
        this.pageAlias = pageAlias;
    }

    public String getPageAbbreviation() {
        return pageAbbreviation;
    }

    public void setPageAbbreviation(String pageAbbreviation) {
        this.pageAbbreviation = pageAbbreviation;
    }

    public String getImageJson() {
        return imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    public Object getChannelName() {
        return channelName;
    }

    public void setChannelName(Object channelName) {
        this.channelName = channelName;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public Object getRotationList() {
        return rotationList;
    }

    public void setRotationList(Object rotationList) {
        this.rotationList = rotationList;
    }

    public Object getExpandList() {
        return expandList;
    }

    public void setExpandList(Object expandList) {
        this.expandList = expandList;
    }

    public Object getPagesList() {
        return pagesList;
    }

    public void setPagesList(Object pagesList) {
        this.pagesList = pagesList;
    }

    public Object getVideosList() {
        return videosList;
    }

    public void setVideosList(Object videosList) {
        this.videosList = videosList;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until set, and changes made through
     * it are visible to every holder of this entity.
     */
    public List<CurriculumSearchInfoBean> getTiledList() {
        return tiledList;
    }

    /**
     * Keeps the given reference as it is, so a later change to the caller's list also shows
     * through getTiledList.
     */
    public void setTiledList(List<CurriculumSearchInfoBean> tiledList) {
        this.tiledList = tiledList;
    }
}
