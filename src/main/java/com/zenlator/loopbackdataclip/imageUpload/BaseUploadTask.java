/*
 * Empty abstract root for the upload task types; it declares no members.
 */
package com.zenlator.loopbackdataclip.imageUpload;

public abstract class BaseUploadTask {
}
