/*
 * Declares no members of its own; everything comes from modelbase.
 */
package com.zenlator.loopbackdataclip.model.reports;

import com.brasavel.model.modelbase;

public class issueData extends modelbase {
}
