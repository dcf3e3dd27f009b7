package com.android.jinvovocni.http.result;

import com.android.jinvovocni.http.BaseResult;

/**
 * Answer of NEW_GROW_VALUE: the member's growth value as a numeric string in data.growValue.
 */
public class GrowValueResult extends BaseResult<GrowValueResult.DataBean> {

    /**
     * Payload of the growth-value answer.
     */
    public static class DataBean {

        private String growValue;

        public String getGrowValue() {
            return growValue;
        }

        public void setGrowValue(String growValue) {
            this.growValue = growValue;
        }
    }
}
