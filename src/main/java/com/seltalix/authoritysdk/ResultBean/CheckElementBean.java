/*
 * Holds two string values, rand and tokenN, with plain getters and setters and no other logic.
 */
package com.seltalix.authoritysdk.ResultBean;

public class CheckElementBean {
    private String rand;
    private String tokenN;

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public String getTokenN() {
        return tokenN;
    }

    public void setTokenN(String tokenN) {
        this.tokenN = tokenN;
    }


}
