/*
 * Empty abstract upload task, generic over its result type, adding no members.
 */
package com.zenlator.loopbackdataclip.imageUpload;

public abstract class UploadTask<RESULT> extends BaseUploadTask {

}
