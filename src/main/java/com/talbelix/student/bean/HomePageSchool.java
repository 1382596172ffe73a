/*
 * One parsed reply of school entries for the home page, reached through data and then list. It
 * does not build on Basebean, so the data key is the only key mapped.
 */
package com.talbelix.student.bean;

import java.util.List;

/**
 * 旧版接口 homeSchoolInformation 的返回：首页的驾校列表（RetrofitService 用 Gson 解析）。
 */
public class HomePageSchool {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int isUnion;
            private String schoolPhoto;
            private String schoolName;
            private String address;
            /**
             * Location arrives as a single string, and this class does no splitting, so any format
             * change is seen only by the code that reads it.
             */
            private String lngLat;
            /**
             * reputationLevel and hotFlag must be whole numbers in the JSON; a fractional value
             * makes Gson throw, and the whole reply fails to parse.
             */
            private int reputationLevel;
            private int hotFlag;

            public int getIsUnion() {
                return isUnion;
            }

            public String getSchoolPhoto() {
                return schoolPhoto;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getAddress() {
                return address;
            }

            public String getLngLat() {
                return lngLat;
            }

            public int getReputationLevel() {
                return reputationLevel;
            }

            public int getHotFlag() {
                return hotFlag;
            }
        }
    }
}
