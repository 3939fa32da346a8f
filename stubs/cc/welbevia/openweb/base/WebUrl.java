// Stand-in for the OpenWeb library (cc.welbevia.openweb), which is not served: the page-address
// supplier that the web page's JavaScript bridge is given.
package cc.welbevia.openweb.base;

/**
 * Supplies the address of the page the bridge currently serves.
 */
public interface WebUrl {
    String getUrl();
}
