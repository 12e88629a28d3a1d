/*
 * Has no setters or constructor arguments, so its code, msg and data stay at their defaults unless
 * filled by reflection.
 */
package unnamed;

/**
 * The backend's reply envelope: a result code (200 is success), a message and the data.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
