/*
 * Empty event type; it carries no data, only its type.
 */
package com.example.administrator.zy_app.activitys.event;

public class LoginOutEvent {
}
