/*
 * Holds a server reply for ad settings: a result code meant to be compared with the three code
 * constants, a message, two integer flags and a map of string extras. All of it is read and
 * written through plain getters and setters.
 */
package cat.dog.tseven.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * code
     * 结果码:1表示用户已存在，200表示访问接口成功，0表示访问失败
     */
    private int code;

    private String msg;

    public final static int SUCCESSCODE = 200;

    public final static int USEREXISTCODE = 1;

    public final static int ERRORCODE = 0;

    private int closeAd ;

    private int vacation ;

    /**
     * Null until setObj is called; getObj returns the same map reference that was set, so changes
     * made through it are seen here too.
     */
    private Map<String,String> obj ;
    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
