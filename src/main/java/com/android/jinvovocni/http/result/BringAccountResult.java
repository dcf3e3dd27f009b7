/*
 * Types the pending-entries answer for Gson: code and message come from BaseResult, and data is a
 * DataBean holding the list of entries. Gson fills the private fields directly by name, so the
 * JSON keys must match dict_id, dict_name, pv_date and bonus_money exactly.
 */
package com.android.jinvovocni.http.result;

import com.android.jinvovocni.http.BaseResult;

import java.util.List;

/**
 * Answer of NEW_GETVKWAIT_MONEYLIST, the member's pending entries of a month:
 * code and data.umUserList[].
 */
public class BringAccountResult extends BaseResult<BringAccountResult.DataBean> {

    /**
     * Payload of the pending-entries answer.
     */
    public static class DataBean {

        /**
         * Null when the answer carries no umUserList, so callers check it before iterating.
         */
        private List<UmUserList> umUserList;

        public List<UmUserList> getUmUserList() {
            return umUserList;
        }

        public void setUmUserList(List<UmUserList> umUserList) {
            this.umUserList = umUserList;
        }

        /**
         * One pending entry: its kind (dict_id 130/131 fans income, 140 member income), name,
         * date and amount.
         */
        public static class UmUserList {

            /**
             * dict_id and bonus_money are primitives, so missing keys read as 0 and 0.0 instead of
             * null.
             */
            private int dict_id;
            private String dict_name;
            /**
             * pv_date is kept as the text sent, with no parsing into a date here.
             */
            private String pv_date;
            private double bonus_money;

            public int getDict_id() {
                return dict_id;
            }

            public void setDict_id(int dict_id) {
                this.dict_id = dict_id;
            }

            public String getDict_name() {
                return dict_name;
            }

            public void setDict_name(String dict_name) {
                this.dict_name = dict_name;
            }

            public String getPv_date() {
                return pv_date;
            }

            public void setPv_date(String pv_date) {
                this.pv_date = pv_date;
            }

            public double getBonus_money() {
                return bonus_money;
            }

            public void setBonus_money(double bonus_money) {
                this.bonus_money = bonus_money;
            }
        }
    }
}
