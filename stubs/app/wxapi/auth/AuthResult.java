// Stand-in for the vimedia social SDK's sign-in result, which the code imports under this name:
// a code (1 = success), a message and the signed-in user's fields.
package app.wxapi.auth;

import java.util.Map;

public class AuthResult {
    private final int code;
    private final String message;
    private final Map<String, String> userInfo;

    public AuthResult(int code, String message, Map<String, String> userInfo) {
        this.code = code;
        this.message = message;
        this.userInfo = userInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "AuthResult(code=" + code + ", message=" + message + ", userInfo=" + userInfo + ")";
    }
}
