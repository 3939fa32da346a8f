// Stand-in for the Realm database (io.realm), which is not served: the native engine cannot load on a desktop JVM.
package io.realm;

import java.io.File;

/**
 * Names one database: a file name inside the files directory of the context given to Realm.init.
 * Equal configurations open the same in-memory store.
 */
public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RealmConfiguration && ((RealmConfiguration) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";

        public Builder() {
            directory = Realm.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory == null ? name : new File(directory, name).getAbsolutePath());
        }
    }
}
