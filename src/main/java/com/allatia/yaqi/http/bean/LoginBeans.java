package com.allatia.yaqi.http.bean;

import java.io.Serializable;

/**
 * Login reply of the /app API; only the stored user part is used.
 */
public class LoginBeans implements Serializable {

    public static class ResultContentBean implements Serializable {
        public String memberId;
        public String token;
        public String username;
    }
}
