// Stand-in for the Facebook Android SDK (com.facebook 4.x), which is not served: the answer of a
// Graph API request. The Graph API is not reachable here, so no answer is ever produced.
package com.facebook;

public final class GraphResponse {

    private GraphResponse() {
    }
}
