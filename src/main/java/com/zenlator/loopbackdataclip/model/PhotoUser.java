/*
 * User subtype with no extra fields, used as the photo-upload response type.
 */
package com.zenlator.loopbackdataclip.model;

import com.brasavel.model.User;

public class PhotoUser extends User {
}
