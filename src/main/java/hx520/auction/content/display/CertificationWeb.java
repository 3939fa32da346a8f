/*
 * Web screen opening the certification review page, with the current language and the user's id
 * put into the URL placeholders.
 */
package hx520.auction.content.display;

import com.brasavel.Language;

import hx520.auction.content.sharings.WebGaloController;
import hx520.auction.core.AppInstance;

public class CertificationWeb extends WebGaloController {

    @Override
    protected String getStartUrl(){
        return "http://www.portal.example/certop.html#!/certreview/{_lang}/{user_id}"
                .replace("{_lang}", Language.currentLanguage())
                .replace("{user_id}", AppInstance
                        .createApiClient()
                        .getUserGx().getUserId());
    }
}
