// Stand-in for the vimedia social SDK's sign-in listener, which the code imports under this name.
package app.wxapi.auth;

public interface AuthResultListener {
    void onAuthResult(AuthResult auth);
}
