/*
 * Username and password are set once in the constructor; there are no setters, so both keep their
 * constructed values.
 */
package com.example.appframework.db;

/**
 * 本地数据库中的用户（用户名和密码）
 */
public class UserBean {

    private String username;
    private String password;

    public UserBean(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
