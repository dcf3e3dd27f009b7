package com.android.jinvovocni.http.result;

import com.android.jinvovocni.http.BaseResult;

import java.util.List;

/**
 * Answer of the club fans list: code and data.umUserList[], each fan's account name and the day
 * it joined.
 */
public class FansResult extends BaseResult<FansResult.DataBean> {

    /**
     * Payload of the fans answer.
     */
    public static class DataBean {

        private List<UmUserListBean> umUserList;

        public List<UmUserListBean> getUmUserList() {
            return umUserList;
        }

        public void setUmUserList(List<UmUserListBean> umUserList) {
            this.umUserList = umUserList;
        }

        /**
         * One fan: account name and the day (epoch milliseconds) it joined.
         */
        public static class UmUserListBean {

            private String userName;
            private long day;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public long getDay() {
                return day;
            }

            public void setDay(long day) {
                this.day = day;
            }
        }
    }
}
