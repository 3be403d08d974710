/*
 * The login answer given to the game: userId and token are fixed by the constructor, which YYHSDK
 * fills from the channel's result.
 */
package com.telmevia.sdk.services.bean;

public class LogincallBack {
    private final String userId;
    private final String token;
    /**
     * Nothing in this class assigns these fields, so they read as null and false.
     */
    private String userName;
    private String birthday;
    private boolean authenticated;
    private boolean adult;

    public LogincallBack(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isAdult() {
        return adult;
    }
}
