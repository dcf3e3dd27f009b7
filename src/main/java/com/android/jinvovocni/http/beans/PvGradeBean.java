/*
 * Plain data holder for four int values, npv, ntype, cpv and ctype. Each has a getter and setter
 * with no validation, and each stays zero until it is set.
 */
package com.android.jinvovocni.http.beans;

public class PvGradeBean {

    private int npv;
    private int ntype;
    private int cpv;
    private int ctype;

    public int getNpv() {
        return npv;
    }

    public void setNpv(int npv) {
        this.npv = npv;
    }

    public int getNtype() {
        return ntype;
    }

    public void setNtype(int ntype) {
        this.ntype = ntype;
    }

    public int getCpv() {
        return cpv;
    }

    public void setCpv(int cpv) {
        this.cpv = cpv;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }
}
