package com.alvetec.mobileSale.update;

/**
 * The envelope of a JSON request: {"funcid": ..., "funcparam": ...}.
 */
public class BaseBean {
    private String funcid;
    private Object funcparam;

    public void setFuncid(String funcid) {
        this.funcid = funcid;
    }

    public void setFuncparam(Object funcparam) {
        this.funcparam = funcparam;
    }
}
