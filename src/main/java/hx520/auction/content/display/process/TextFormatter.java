package hx520.auction.content.display.process;

import hx520.auction.core.AppInstance;

/**
 * Label lookups for the item description of the order steps. Both read the configuration the
 * MetaWordRespository holds, in the current language; an unknown key gives "--".
 */
final class TextFormatter {

    private TextFormatter() {
    }

    static String formatTopic(int topic) {
        return AppInstance.createApiClient().getMetaWordRepository().getItemLabel(topic);
    }

    static String formatCategory(int cat) {
        return AppInstance.createApiClient().getMetaWordRepository().getCategoryLabel(cat);
    }
}
