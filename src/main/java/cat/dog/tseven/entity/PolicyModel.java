/*
 * Mirrors a policy reply: a result code to compare with the constants, a message, and a nested
 * object whose privContent holds the content string.
 */
package cat.dog.tseven.entity;

public class PolicyModel {

    /**
     * code
     * 结果码:1表示用户已存在，200表示访问接口成功，0表示访问失败
     */
    public int code;

    public String msg;

    public final static int SUCCESSCODE = 200;

    public final static int USEREXISTCODE = 1;

    public final static int ERRORCODE = 0;

    public Obj obj;

    public static class Obj{

        public String privContent ;
    }
}
