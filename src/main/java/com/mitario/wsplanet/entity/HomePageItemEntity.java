/*
 * Models a response envelope with a success flag, a numeric code, a message of any type and a
 * DataBean payload. DataBean describes one page and its tiledList of TiledListBean elements. The
 * three levels nest by plain references: this class holds data, data holds tiledList, and each
 * element carries its own page and display fields. Every member is a plain getter or setter with
 * no checks, so callers must handle null at any point in the chain.
 */
package com.mitario.wsplanet.entity;

import java.util.List;

/**
 * @类名称： HomePageItemEntity
 */
public class HomePageItemEntity {

    /**
     * success and code are stored separately and never cross-checked. A false success with a zero
     * code, or the reverse, is kept as given.
     */
    private boolean success;
    private int code;
    /**
     * msg is typed Object, so it may hold a string, another structure or null.
     */
    private Object msg;
    /**
     * data stays null until setData is called. Calling getData().getTiledList() without a null
     * check then throws a NullPointerException.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page record: id, alias, abbreviation, type and image string. It also holds several
     * Object-typed lists whose element type is not fixed here, plus the typed tiledList.
     */
    public static class DataBean {

        private String id;
        /**
         * pageCode, channelName and productName are typed Object, so their content type is decided
         * by whatever sets them.
         */
        private Object pageCode;
        private String pageAlias;
        private String pageAbbreviation;
        private String imageJson;
        private Object channelName;
        private Object productName;
        private String pageType;
        /**
         * rotationList, expandList, pagesList and videosList are raw Objects, not Lists. Only
         * tiledList has a declared element type.
         */
        private Object rotationList;
        private Object expandList;
        private Object pagesList;
        private Object videosList;
        private List<TiledListBean> tiledList;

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
         * Returns the stored list itself, not a copy. It may be null or empty, and its order is
         * the order in which it was set.
         */
        public List<TiledListBean> getTiledList() {
            return tiledList;
        }

        public void setTiledList(List<TiledListBean> tiledList) {
            this.tiledList = tiledList;
        }

        /**
         * One element on the page, with an id, value, name, description, a type in both string and
         * numeric form, an area, an image string and a sort number. The accessors appear in a
         * different order from the fields, but every field has exactly one getter and one setter.
         */
        public static class TiledListBean {

            /**
             * id is an int here, while DataBean's id is a String, so the two cannot be compared or
             * copied without converting.
             */
            private int id;
            private String pageId;
            private String elementId;
            private String elementValue;
            private String elementName;
            private String elementDescription;
            /**
             * elementType and elementTypeId are kept apart and never checked against each other.
             */
            private String elementType;
            private int elementTypeId;
            private String subarea;
            private Object templatePicture;
            private String imageJson;
            /**
             * sort is only stored. Nothing in this class orders tiledList by it, so callers that
             * need that order must do the sorting themselves.
             */
            private int sort;
            private Object pageCode;
            /**
             * pageAlias is Object here but String in DataBean, so moving a value between the two
             * needs a cast or a conversion.
             */
            private Object pageAlias;
            /**
             * curriculumPageVo and videoInfoPageVo are untyped Objects, so their shape depends on
             * what was stored.
             */
            private Object curriculumPageVo;
            private Object videoInfoPageVo;
            private Object elementCode;

            public String getElementId() {
                return elementId;
            }

            public void setElementId(String elementId) {
                this.elementId = elementId;
            }

            public Object getElementCode() {
                return elementCode;
            }

            public void setElementCode(Object elementCode) {
                this.elementCode = elementCode;
            }

            public String getElementName() {
                return elementName;
            }

            public void setElementName(String elementName) {
                this.elementName = elementName;
            }

            public int getElementTypeId() {
                return elementTypeId;
            }

            public void setElementTypeId(int elementTypeId) {
                this.elementTypeId = elementTypeId;
            }


            public String getElementType() {
                return elementType;
            }

            public void setElementType(String elementType) {
                this.elementType = elementType;
            }

            public String getElementValue() {
                return elementValue;
            }

            public void setElementValue(String elementValue) {
                this.elementValue = elementValue;
            }

            public String getElementDescription() {
                return elementDescription;
            }

            public void setElementDescription(String elementDescription) {
                this.elementDescription = elementDescription;
            }

            public String getImageJson() {
                return imageJson;
            }

            public void setImageJson(String imageJson) {
                this.imageJson = imageJson;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPageId() {
                return pageId;
            }

            public void setPageId(String pageId) {
                this.pageId = pageId;
            }

            public String getSubarea() {
                return subarea;
            }

            public void setSubarea(String subarea) {
                this.subarea = subarea;
            }

            public Object getTemplatePicture() {
                return templatePicture;
            }

            public void setTemplatePicture(Object templatePicture) {
                this.templatePicture = templatePicture;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public Object getPageCode() {
                return pageCode;
            }

            public void setPageCode(Object pageCode) {
                this.pageCode = pageCode;
            }

            public Object getPageAlias() {
                return pageAlias;
            }

            public void setPageAlias(Object pageAlias) {
                this.pageAlias = pageAlias;
            }

            public Object getCurriculumPageVo() {
                return curriculumPageVo;
            }

            public void setCurriculumPageVo(Object curriculumPageVo) {
                this.curriculumPageVo = curriculumPageVo;
            }

            public Object getVideoInfoPageVo() {
                return videoInfoPageVo;
            }

            public void setVideoInfoPageVo(Object videoInfoPageVo) {
                this.videoInfoPageVo = videoInfoPageVo;
            }
        }
    }
}
