package com.brasavel.model;

/**
 * base user model
 */

public class User extends modelbase {

    /**
     * No-argument constructor, so that Gson and subclasses can create instances.
     */
    public User() {

    }
}
