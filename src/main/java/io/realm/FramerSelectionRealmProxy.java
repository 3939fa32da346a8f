/*
 * Binds the FramerSelection model to the Realm table class_FramerSelection, which has eight
 * nullable string columns and four non-null integer columns. validateTable checks the stored table
 * and returns a FramerSelectionColumnInfo of column indexes. realm$injectObjectContext then gives
 * each proxy that column info plus a ProxyState holding its Realm and row, and every realmGet$ and
 * realmSet$ accessor reads and writes through them. Static helpers bring data in from a
 * JSONObject, a JsonReader, unmanaged objects or direct native row writes, and createDetachedCopy
 * copies a row back out. equals and hashCode identify a proxy by Realm path, table name and row
 * index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenlator.loopbackdataclip.rmodel.FramerSelection;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends FramerSelection so a managed row can be handed out wherever the model type is expected.
 * Each instance is tied to one row through proxyState and finds its column positions through
 * columnInfo. Both fields must be set before any accessor runs, or the accessors dereference null.
 */
public class FramerSelectionRealmProxy extends FramerSelection
    implements RealmObjectProxy, FramerSelectionRealmProxyInterface {

    /**
     * Holds the index of each of the twelve columns in the table, one long per model field. The
     * accessors and insert helpers never look a column up by name; they only use these indexes, so
     * a wrong index here sends reads and writes to the wrong column.
     */
    static final class FramerSelectionColumnInfo extends ColumnInfo {
        long material_name_cnIndex; long material_name_enIndex; long material_name_jaIndex;
        long material_name_deIndex; long material_name_koIndex; long material_name_frIndex;
        /**
         * colorIndex and sample_imgIndex point at string columns like the six material_name
         * indexes. The four indexes from frame_min_widthIndex on point at integer columns.
         */
        long colorIndex; long sample_imgIndex; long frame_min_widthIndex; long material_codeIndex;
        long price_add_baseIndex; long price_add_unitIndex;

        /**
         * Resolves every field name against the given table together with its expected type.
         * super(12) sizes the base for exactly these twelve columns, so a new model field needs a
         * higher count here, a matching line below, a line in copy and an entry in FIELD_NAMES.
         */
        FramerSelectionColumnInfo(SharedRealm sharedRealm, Table table){
            super(12);
            // Each addColumnDetails call passes the field name and its expected type, and its
            // result becomes that field's index. The first eight fields are STRING.
            material_name_cnIndex = addColumnDetails(table, "material_name_cn", RealmFieldType.STRING);
            material_name_enIndex = addColumnDetails(table, "material_name_en", RealmFieldType.STRING);
            material_name_jaIndex = addColumnDetails(table, "material_name_ja", RealmFieldType.STRING);
            material_name_deIndex = addColumnDetails(table, "material_name_de", RealmFieldType.STRING);
            material_name_koIndex = addColumnDetails(table, "material_name_ko", RealmFieldType.STRING);
            material_name_frIndex = addColumnDetails(table, "material_name_fr", RealmFieldType.STRING);
            colorIndex = addColumnDetails(table, "color", RealmFieldType.STRING);
            sample_imgIndex = addColumnDetails(table, "sample_img", RealmFieldType.STRING);
            // From here on the fields are INTEGER, matching the int getters and setters further
            // down, which narrow the stored long to int.
            frame_min_widthIndex = addColumnDetails(table, "frame_min_width", RealmFieldType.INTEGER);
            material_codeIndex = addColumnDetails(table, "material_code", RealmFieldType.INTEGER);
            price_add_baseIndex = addColumnDetails(table, "price_add_base", RealmFieldType.INTEGER);
            price_add_unitIndex = addColumnDetails(table, "price_add_unit", RealmFieldType.INTEGER);
        }

        /**
         * Builds a copy of an existing column info: the base constructor receives the mutability
         * flag, and copy(src, this) then carries over all twelve indexes.
         */
        FramerSelectionColumnInfo(ColumnInfo src, boolean mutable){
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Implements the base class's copy hook by delegating to the copying constructor, so the
         * result has the same indexes with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FramerSelectionColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to FramerSelectionColumnInfo, so column info for another model
         * throws ClassCastException here. All twelve index fields are then assigned from src to
         * dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
            final FramerSelectionColumnInfo src = (FramerSelectionColumnInfo) rawSrc;
            final FramerSelectionColumnInfo dst = (FramerSelectionColumnInfo) rawDst;
            dst.material_name_cnIndex = src.material_name_cnIndex;
            dst.material_name_enIndex = src.material_name_enIndex;
            dst.material_name_jaIndex = src.material_name_jaIndex;
            dst.material_name_deIndex = src.material_name_deIndex;
            dst.material_name_koIndex = src.material_name_koIndex;
            dst.material_name_frIndex = src.material_name_frIndex;
            dst.colorIndex = src.colorIndex;
            dst.sample_imgIndex = src.sample_imgIndex;
            dst.frame_min_widthIndex = src.frame_min_widthIndex;
            dst.material_codeIndex = src.material_codeIndex;
            dst.price_add_baseIndex = src.price_add_baseIndex;
            dst.price_add_unitIndex = src.price_add_unitIndex;
        }
    }

    /**
     * Column indexes for this proxy's table, set once in realm$injectObjectContext and read by
     * every getter and setter.
     */
    private FramerSelectionColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row, the default-value flag and the excluded fields. It
     * stays null until realm$injectObjectContext runs on this instance.
     */
    private ProxyState<FramerSelection> proxyState;
    /**
     * Field names in the same order as the column info, the schema definition and validateTable,
     * exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("material_name_cn");
        fieldNames.add("material_name_en");
        fieldNames.add("material_name_ja");
        fieldNames.add("material_name_de");
        fieldNames.add("material_name_ko");
        fieldNames.add("material_name_fr");
        fieldNames.add("color");
        fieldNames.add("sample_img");
        fieldNames.add("frame_min_width");
        fieldNames.add("material_code");
        fieldNames.add("price_add_base");
        fieldNames.add("price_add_unit");
        // Wrapping the list with Collections.unmodifiableList means callers of getFieldNames
        // cannot add or remove names from the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls setConstructionFinished on proxyState, which this class assigns only in
     * realm$injectObjectContext. That method must therefore have run on this instance before this
     * body, or the call throws NullPointerException. Until the flag is set, every setter takes its
     * under-construction path.
     */
    FramerSelectionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState once from the per-thread object context. The null check
     * turns later calls into no-ops, so a proxy stays bound to the row it first received even if
     * the thread's context changes afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            // BaseRealm.objectContext is read at this moment, so the realm, row, column info and
            // flags must already be stored in it. The cast assumes the stored column info belongs
            // to FramerSelection.
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (FramerSelectionColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<FramerSelection>(this);
            proxyState.setRealm$realm(context.getRealm());
            // This row is the one every accessor of this proxy reads and writes. This class does
            // not reassign it after this call.
            proxyState.setRow$realm(context.getRow());
            proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            // The exclude list is kept on the proxy state. None of the setters in this class
            // consult it.
            proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    /**
     * Reads material_name_cn from the bound row after checkIfValid, so a read on a Realm that can
     * no longer be used fails before the row is touched. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$material_name_cn() {
        proxyState.getRealm$realm().checkIfValid();
        // The (java.lang.String) cast leaves the value unchanged. Nothing is cached on this
        // object, so each call reads the row again.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.material_name_cnIndex);
    }

    /**
     * The string setters share two paths. While the object is under construction, the value is
     * written through the row's table with a trailing true flag, or dropped entirely when
     * acceptDefaultValue is false. Once construction has finished, the Realm is checked and the
     * value is written through the row.
     */
    public void realmSet$material_name_cn(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, any assignment made while the object is under
            // construction is discarded here. The column is left for whoever writes it after
            // setConstructionFinished.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The under-construction path uses the Table-level setters, which take the column
            // index and row index explicitly. It skips checkIfValid.
            final Row row = proxyState.getRow$realm();
            // The column is nullable (validateTable insists on it), so null is stored with setNull
            // rather than rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.material_name_cnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.material_name_cnIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction every write first passes checkIfValid, just like every read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.material_name_cnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.material_name_cnIndex, value);
        }
    }

    /**
     * Reads material_name_en through its own index with the same validity check, returning null
     * for an empty cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$material_name_en() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.material_name_enIndex);
    }

    /**
     * Same two-path shape as realmSet$material_name_cn, but aimed at material_name_enIndex. copy,
     * createOrUpdateUsingJsonObject, createUsingJsonStream and createDetachedCopy all set this
     * field through the interface method of this name.
     */
    public void realmSet$material_name_en(String value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished, so
        // writes made while the object is being created take this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.material_name_enIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.material_name_enIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Reached only after construction, where a write goes through the Row and not through the
        // table with an explicit row index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.material_name_enIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.material_name_enIndex, value);
        }
    }

    /**
     * Reads material_name_ja; each call goes to the row again rather than to a cached field value.
     */
    @SuppressWarnings("cast")
    public String realmGet$material_name_ja() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.material_name_jaIndex);
    }

    /**
     * For material_name_ja, a null argument clears the cell with setNull in both paths, and any
     * other string is stored as given.
     */
    public void realmSet$material_name_ja(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, the value passed during construction is ignored and
            // the method returns without touching the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.material_name_jaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.material_name_jaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.material_name_jaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.material_name_jaIndex, value);
        }
    }

    /**
     * Reads material_name_de. Like every getter here, it throws before reading if checkIfValid
     * fails.
     */
    @SuppressWarnings("cast")
    public String realmGet$material_name_de() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.material_name_deIndex);
    }

    /**
     * Writes material_name_de by the same rules: a dropped or table-level write during
     * construction, and a checked row write afterwards.
     */
    public void realmSet$material_name_de(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null and non-null are both accepted because the string column is nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.material_name_deIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.material_name_deIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.material_name_deIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.material_name_deIndex, value);
        }
    }

    /**
     * Reads material_name_ko from its column; a null stored value is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$material_name_ko() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.material_name_koIndex);
    }

    /**
     * Writes material_name_ko through the same two paths; only the column index differs from the
     * other string setters.
     */
    public void realmSet$material_name_ko(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.material_name_koIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.material_name_koIndex, row.getIndex(), value, true);
            }
            return;
        }

        // checkIfValid here guards the write made after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.material_name_koIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.material_name_koIndex, value);
        }
    }

    /**
     * Reads material_name_fr, the last of the six material_name columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$material_name_fr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.material_name_frIndex);
    }

    /**
     * Writes material_name_fr with the same null handling: setNull for null, setString otherwise.
     */
    public void realmSet$material_name_fr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.material_name_frIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.material_name_frIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.material_name_frIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.material_name_frIndex, value);
        }
    }

    /**
     * Reads color, stored as a nullable string like the material names.
     */
    @SuppressWarnings("cast")
    public String realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.colorIndex);
    }

    /**
     * Writes color; the value is stored as given, and null clears the cell.
     */
    public void realmSet$color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.colorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.colorIndex, value);
        }
    }

    /**
     * Reads sample_img, the last nullable string field.
     */
    @SuppressWarnings("cast")
    public String realmGet$sample_img() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sample_imgIndex);
    }

    /**
     * Writes sample_img with the same construction-time rules as the other string setters.
     */
    public void realmSet$sample_img(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sample_imgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sample_imgIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sample_imgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sample_imgIndex, value);
        }
    }

    /**
     * The column holds a 64-bit long, which is narrowed with (int). A stored 4294967297 (2^32+1)
     * would read back as 1, so only values in int range read back as written.
     */
    @SuppressWarnings("cast")
    public int realmGet$frame_min_width() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.frame_min_widthIndex);
    }

    /**
     * The integer setters follow the string setters' two paths but have no null branch, since an
     * int cannot be null and the column is non-nullable. The int widens to long without loss.
     */
    public void realmSet$frame_min_width(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the value goes through the table with the trailing true flag, as
            // for strings.
            row.getTable().setLong(columnInfo.frame_min_widthIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the Realm is checked and the value is written with setLong on the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.frame_min_widthIndex, value);
    }

    /**
     * Reads material_code, narrowing the stored long to int like the other integer getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$material_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.material_codeIndex);
    }

    /**
     * Writes material_code. The int is stored as a long, so any int value, including negatives, is
     * accepted.
     */
    public void realmSet$material_code(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.material_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.material_codeIndex, value);
    }

    /**
     * Reads price_add_base from its non-nullable integer column.
     */
    @SuppressWarnings("cast")
    public int realmGet$price_add_base() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.price_add_baseIndex);
    }

    /**
     * Writes price_add_base through the same dropped, table-level or row-level path as the other
     * integer setters.
     */
    public void realmSet$price_add_base(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.price_add_baseIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.price_add_baseIndex, value);
    }

    /**
     * Reads price_add_unit, the last of the four integer columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$price_add_unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.price_add_unitIndex);
    }

    /**
     * Writes price_add_unit; with acceptDefaultValue false, a value set during construction is
     * discarded.
     */
    public void realmSet$price_add_unit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.price_add_unitIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.price_add_unitIndex, value);
    }

    /**
     * Returns the FramerSelection schema if the RealmSchema already has one, and otherwise creates
     * it with the twelve fields in FIELD_NAMES order. The last boolean passed to add is true only
     * for the four integer fields, which matches validateTable's rule that those columns are
     * non-nullable while the strings are nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("FramerSelection")) {
            realmObjectSchema = realmSchema.create("FramerSelection");
            realmObjectSchema.add("material_name_cn", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("material_name_en", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("material_name_ja", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("material_name_de", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("material_name_ko", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("material_name_fr", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("color", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sample_img", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("frame_min_width", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("material_code", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("price_add_base", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("price_add_unit", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        // An existing schema is returned as it is, without checking its fields against the list
        // above.
        realmObjectSchema = realmSchema.get("FramerSelection");
        return realmObjectSchema;
    }

    /**
     * Checks the stored table against this model. When all checks pass, it returns the column info
     * that proxies of this class use; any mismatch throws RealmMigrationNeededException carrying
     * the Realm's path.
     */
    public static FramerSelectionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table is looked up under class_FramerSelection, the same name getTableName returns.
        // Without it nothing else can be checked.
        if (!sharedRealm.hasTable("class_FramerSelection")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FramerSelection' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FramerSelection");
        // Count check with 12 expected: a table of 11 columns always fails. A table of 13 fails
        // when allowExtraColumns is false and is only logged at debug level when it is true.
        final long expectedColumnCount = 12;
        long foundColumnCount = table.getColumnCount();
        if (foundColumnCount < expectedColumnCount) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
        } else if (!allowExtraColumns && foundColumnCount > expectedColumnCount) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
        } else if (allowExtraColumns && foundColumnCount > expectedColumnCount) {
            // RealmLog.debug fills %1$d with foundColumnCount, while the expected count is already
            // joined into the text.
            RealmLog.debug("Field count is more than expected - expected " + expectedColumnCount + " but was %1$d", foundColumnCount);
        }
        // Records name to type for every column present, extra ones included, so the checks below
        // match fields by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so the nullability tests can use the resolved indexes.
        final FramerSelectionColumnInfo columnInfo = new FramerSelectionColumnInfo(sharedRealm, table);

        // This model declares no primary key, so a table that has one is a mismatch, and the
        // message names the key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field passes three checks in order: the column exists, its type is STRING,
        // and it is nullable. A missing column is reported before a wrong type, and a non-nullable
        // string column fails at the third check.
        if (!columnTypes.containsKey("material_name_cn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'material_name_cn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("material_name_cn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'material_name_cn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.material_name_cnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'material_name_cn' is required. Either set @Required to field 'material_name_cn' or migrate using RealmObjectSchema.setNullable().");
        }
        // The same three checks for material_name_en, each with its own message.
        if (!columnTypes.containsKey("material_name_en")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'material_name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("material_name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'material_name_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.material_name_enIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'material_name_en' is required. Either set @Required to field 'material_name_en' or migrate using RealmObjectSchema.setNullable().");
        }
        // material_name_ja must also exist, be STRING and accept null.
        if (!columnTypes.containsKey("material_name_ja")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'material_name_ja' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("material_name_ja") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'material_name_ja' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.material_name_jaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'material_name_ja' is required. Either set @Required to field 'material_name_ja' or migrate using RealmObjectSchema.setNullable().");
        }
        // Checks for material_name_de, in the same order.
        if (!columnTypes.containsKey("material_name_de")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'material_name_de' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("material_name_de") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'material_name_de' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.material_name_deIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'material_name_de' is required. Either set @Required to field 'material_name_de' or migrate using RealmObjectSchema.setNullable().");
        }
        // Checks for material_name_ko, in the same order.
        if (!columnTypes.containsKey("material_name_ko")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'material_name_ko' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("material_name_ko") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'material_name_ko' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.material_name_koIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'material_name_ko' is required. Either set @Required to field 'material_name_ko' or migrate using RealmObjectSchema.setNullable().");
        }
        // Checks for material_name_fr, the last material name column.
        if (!columnTypes.containsKey("material_name_fr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'material_name_fr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("material_name_fr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'material_name_fr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.material_name_frIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'material_name_fr' is required. Either set @Required to field 'material_name_fr' or migrate using RealmObjectSchema.setNullable().");
        }
        // color gets the same three checks as the material names.
        if (!columnTypes.containsKey("color")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'color' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.colorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'color' is required. Either set @Required to field 'color' or migrate using RealmObjectSchema.setNullable().");
        }
        // sample_img is the last string field checked.
        if (!columnTypes.containsKey("sample_img")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sample_img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sample_img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sample_img' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sample_imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sample_img' is required. Either set @Required to field 'sample_img' or migrate using RealmObjectSchema.setNullable().");
        }
        // The integer fields use the opposite nullability rule: the column must exist, be INTEGER
        // and be non-nullable, because the model holds a primitive int.
        if (!columnTypes.containsKey("frame_min_width")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'frame_min_width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("frame_min_width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'frame_min_width' in existing Realm file.");
        }
        // A nullable integer column fails here even when its type is right.
        if (table.isColumnNullable(columnInfo.frame_min_widthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'frame_min_width' does support null values in the existing Realm file. Use corresponding boxed type for field 'frame_min_width' or migrate using RealmObjectSchema.setNullable().");
        }
        // The same three integer checks for material_code.
        if (!columnTypes.containsKey("material_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'material_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("material_code") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'material_code' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.material_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'material_code' does support null values in the existing Realm file. Use corresponding boxed type for field 'material_code' or migrate using RealmObjectSchema.setNullable().");
        }
        // The same checks for price_add_base.
        if (!columnTypes.containsKey("price_add_base")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price_add_base' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_add_base") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'price_add_base' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.price_add_baseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price_add_base' does support null values in the existing Realm file. Use corresponding boxed type for field 'price_add_base' or migrate using RealmObjectSchema.setNullable().");
        }
        // The same checks for price_add_unit, the last field.
        if (!columnTypes.containsKey("price_add_unit")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'price_add_unit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_add_unit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'price_add_unit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.price_add_unitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'price_add_unit' does support null values in the existing Realm file. Use corresponding boxed type for field 'price_add_unit' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field has passed, so each returned index points at a column of
        // the right type and nullability.
        return columnInfo;
    }

    /**
     * The table name is the model name with the class_ prefix, the same string validateTable looks
     * up.
     */
    public static String getTableName() {
        return "class_FramerSelection";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object with acceptDefaultValue true, so assignments made during its
     * construction are kept. It then overwrites only the keys present in the JSON. An absent key
     * leaves the column as construction set it, and a JSON null sets a string column to null.
     */
    @SuppressWarnings("cast")
    public static FramerSelection createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is left out when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        // The row exists in the Realm from this call on, before any JSON key is read.
        FramerSelection obj = realm.createObjectInternal(FramerSelection.class, true, excludeFields);
        // has and isNull are checked separately so that a missing key is skipped while an explicit
        // null is stored as null.
        if (json.has("material_name_cn")) {
            if (json.isNull("material_name_cn")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_cn(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_cn((String) json.getString("material_name_cn"));
            }
        }
        if (json.has("material_name_en")) {
            if (json.isNull("material_name_en")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_en(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_en((String) json.getString("material_name_en"));
            }
        }
        if (json.has("material_name_ja")) {
            if (json.isNull("material_name_ja")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ja(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ja((String) json.getString("material_name_ja"));
            }
        }
        if (json.has("material_name_de")) {
            if (json.isNull("material_name_de")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_de(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_de((String) json.getString("material_name_de"));
            }
        }
        if (json.has("material_name_ko")) {
            if (json.isNull("material_name_ko")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ko(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ko((String) json.getString("material_name_ko"));
            }
        }
        if (json.has("material_name_fr")) {
            if (json.isNull("material_name_fr")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_fr(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_fr((String) json.getString("material_name_fr"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$color(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$color((String) json.getString("color"));
            }
        }
        if (json.has("sample_img")) {
            if (json.isNull("sample_img")) {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$sample_img(null);
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$sample_img((String) json.getString("sample_img"));
            }
        }
        // An explicit null for an int field throws IllegalArgumentException. A non-null value that
        // org.json cannot turn into an int makes getInt throw JSONException.
        if (json.has("frame_min_width")) {
            if (json.isNull("frame_min_width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frame_min_width' to null.");
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$frame_min_width((int) json.getInt("frame_min_width"));
            }
        }
        // material_code follows the same rule: null is rejected, and a present value goes through
        // getInt.
        if (json.has("material_code")) {
            if (json.isNull("material_code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'material_code' to null.");
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$material_code((int) json.getInt("material_code"));
            }
        }
        // price_add_base: null throws, and any other value must convert to int.
        if (json.has("price_add_base")) {
            if (json.isNull("price_add_base")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price_add_base' to null.");
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$price_add_base((int) json.getInt("price_add_base"));
            }
        }
        // price_add_unit: null throws, and any other value must convert to int.
        if (json.has("price_add_unit")) {
            if (json.isNull("price_add_unit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price_add_unit' to null.");
            } else {
                ((FramerSelectionRealmProxyInterface) obj).realmSet$price_add_unit((int) json.getInt("price_add_unit"));
            }
        }
        // The returned object is the managed object created above.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged FramerSelection, then copies it into
     * the Realm, so the whole object is parsed before any row is written. Keys may appear in any
     * order. TargetApi(11) reflects that android.util.JsonReader needs API level 11.
     */
    @TargetApi(11)
    public static FramerSelection createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The setters are called through FramerSelectionRealmProxyInterface on this plain object,
        // so FramerSelection must implement that interface or the casts throw.
        FramerSelection obj = new FramerSelection();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("material_name_cn")) {
                // peek lets a JSON null be consumed with skipValue before the setter receives
                // null; nextString would throw on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_cn(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_cn((String) reader.nextString());
                }
            } else if (name.equals("material_name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_en(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_en((String) reader.nextString());
                }
            } else if (name.equals("material_name_ja")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ja(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ja((String) reader.nextString());
                }
            } else if (name.equals("material_name_de")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_de(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_de((String) reader.nextString());
                }
            } else if (name.equals("material_name_ko")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ko(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_ko((String) reader.nextString());
                }
            } else if (name.equals("material_name_fr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_fr(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_name_fr((String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$color(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$color((String) reader.nextString());
                }
            } else if (name.equals("sample_img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$sample_img(null);
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$sample_img((String) reader.nextString());
                }
            } else if (name.equals("frame_min_width")) {
                // skipValue consumes the null token first, but the exception still ends parsing of
                // this object with nothing written to the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'frame_min_width' to null.");
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$frame_min_width((int) reader.nextInt());
                }
            } else if (name.equals("material_code")) {
                // material_code rejects null the same way; a non-null value is read with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'material_code' to null.");
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$material_code((int) reader.nextInt());
                }
            } else if (name.equals("price_add_base")) {
                // price_add_base: null is consumed, then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price_add_base' to null.");
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$price_add_base((int) reader.nextInt());
                }
            } else if (name.equals("price_add_unit")) {
                // price_add_unit: null is consumed, then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price_add_unit' to null.");
                } else {
                    ((FramerSelectionRealmProxyInterface) obj).realmSet$price_add_unit((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Fields whose keys never appeared keep whatever the new FramerSelection held after
        // construction, and copyToRealm writes those values too.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed FramerSelection for the given object. One already managed by a Realm at
     * the same path is returned unchanged, one copied earlier in this operation comes from the
     * cache, and anything else is copied into a new row.
     */
    public static FramerSelection copyOrUpdate(Realm realm, FramerSelection object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy bound to a Realm on another thread is rejected before the path check, so an
            // object from another thread never reaches copy.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // Objects are compared by file path, so an object from another open instance of the same
        // file counts as already managed here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made during one copy operation. A
        // hit avoids a second row for the same source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FramerSelection) cachedRealmObject;
        } else {
            // copy is reached only for objects that are neither managed at this path nor already
            // cached.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row with acceptDefaultValue false, so assignments made during the new object's
     * construction are dropped. It then copies all twelve fields from the source through its
     * getters, using the row-level setter path.
     */
    public static FramerSelection copy(Realm realm, FramerSelection newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FramerSelection) cachedRealmObject;
        } else {
            FramerSelection realmObject = realm.createObjectInternal(FramerSelection.class, false, Collections.emptyList());
            // The source is cached before its fields are copied, so any lookup of it during the
            // copy finds this object instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$material_name_cn(((FramerSelectionRealmProxyInterface) newObject).realmGet$material_name_cn());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$material_name_en(((FramerSelectionRealmProxyInterface) newObject).realmGet$material_name_en());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$material_name_ja(((FramerSelectionRealmProxyInterface) newObject).realmGet$material_name_ja());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$material_name_de(((FramerSelectionRealmProxyInterface) newObject).realmGet$material_name_de());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$material_name_ko(((FramerSelectionRealmProxyInterface) newObject).realmGet$material_name_ko());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$material_name_fr(((FramerSelectionRealmProxyInterface) newObject).realmGet$material_name_fr());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$color(((FramerSelectionRealmProxyInterface) newObject).realmGet$color());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$sample_img(((FramerSelectionRealmProxyInterface) newObject).realmGet$sample_img());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$frame_min_width(((FramerSelectionRealmProxyInterface) newObject).realmGet$frame_min_width());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$material_code(((FramerSelectionRealmProxyInterface) newObject).realmGet$material_code());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$price_add_base(((FramerSelectionRealmProxyInterface) newObject).realmGet$price_add_base());
            ((FramerSelectionRealmProxyInterface) realmObject).realmSet$price_add_unit(((FramerSelectionRealmProxyInterface) newObject).realmGet$price_add_unit());
            return realmObject;
        }
    }

    /**
     * Writes one object into a new row through Table native setters without building a proxy, and
     * returns the row index. An object already managed by a Realm at the same path is not copied;
     * its current row index is returned.
     */
    public static long insert(Realm realm, FramerSelection object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and column info are fetched once and reused for every setter
        // below.
        Table table = realm.getTable(FramerSelection.class);
        long tableNativePtr = table.getNativePtr();
        FramerSelectionColumnInfo columnInfo = (FramerSelectionColumnInfo) realm.schema.getColumnInfo(FramerSelection.class);
        // A new row is created here every time, because this model has no primary key to match an
        // existing row against.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // Maps the source to its new row index in the caller's map, so callers sharing the map can
        // tell it has already been written.
        cache.put(object, rowIndex);
        String realmGet$material_name_cn = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_cn();
        // A null string is skipped rather than written, so that column keeps whatever value the
        // new row was created with.
        if (realmGet$material_name_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_cnIndex, rowIndex, realmGet$material_name_cn, false);
        }
        String realmGet$material_name_en = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_en();
        if (realmGet$material_name_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_enIndex, rowIndex, realmGet$material_name_en, false);
        }
        String realmGet$material_name_ja = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ja();
        if (realmGet$material_name_ja != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_jaIndex, rowIndex, realmGet$material_name_ja, false);
        }
        String realmGet$material_name_de = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_de();
        if (realmGet$material_name_de != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_deIndex, rowIndex, realmGet$material_name_de, false);
        }
        String realmGet$material_name_ko = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ko();
        if (realmGet$material_name_ko != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_koIndex, rowIndex, realmGet$material_name_ko, false);
        }
        String realmGet$material_name_fr = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_fr();
        if (realmGet$material_name_fr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_frIndex, rowIndex, realmGet$material_name_fr, false);
        }
        String realmGet$color = ((FramerSelectionRealmProxyInterface) object).realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        }
        String realmGet$sample_img = ((FramerSelectionRealmProxyInterface) object).realmGet$sample_img();
        if (realmGet$sample_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sample_imgIndex, rowIndex, realmGet$sample_img, false);
        }
        // The integer fields are always written, so a plain object's int value, including 0, goes
        // straight into the column.
        Table.nativeSetLong(tableNativePtr, columnInfo.frame_min_widthIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$frame_min_width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.material_codeIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$material_code(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.price_add_baseIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_base(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.price_add_unitIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_unit(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are resolved once, then each object
     * not yet in the cache gets its own row. An object already in the cache, such as a repeat in
     * the iterator, is skipped, so it yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FramerSelection.class);
        long tableNativePtr = table.getNativePtr();
        FramerSelectionColumnInfo columnInfo = (FramerSelectionColumnInfo) realm.schema.getColumnInfo(FramerSelection.class);
        FramerSelection object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only FramerSelection objects; any other model
            // type throws ClassCastException.
            object = (FramerSelection) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm at the same path is recorded with its existing row
                // index, and no row is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new row's index is cached before its fields are set, as in the single
                // insert.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$material_name_cn = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_cn();
                // As in the single insert, a null string leaves the column as the new row was
                // created.
                if (realmGet$material_name_cn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_cnIndex, rowIndex, realmGet$material_name_cn, false);
                }
                String realmGet$material_name_en = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_en();
                if (realmGet$material_name_en != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_enIndex, rowIndex, realmGet$material_name_en, false);
                }
                String realmGet$material_name_ja = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ja();
                if (realmGet$material_name_ja != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_jaIndex, rowIndex, realmGet$material_name_ja, false);
                }
                String realmGet$material_name_de = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_de();
                if (realmGet$material_name_de != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_deIndex, rowIndex, realmGet$material_name_de, false);
                }
                String realmGet$material_name_ko = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ko();
                if (realmGet$material_name_ko != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_koIndex, rowIndex, realmGet$material_name_ko, false);
                }
                String realmGet$material_name_fr = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_fr();
                if (realmGet$material_name_fr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_frIndex, rowIndex, realmGet$material_name_fr, false);
                }
                String realmGet$color = ((FramerSelectionRealmProxyInterface) object).realmGet$color();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                }
                String realmGet$sample_img = ((FramerSelectionRealmProxyInterface) object).realmGet$sample_img();
                if (realmGet$sample_img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sample_imgIndex, rowIndex, realmGet$sample_img, false);
                }
                // The four integers are written for every new row, whatever their value.
                Table.nativeSetLong(tableNativePtr, columnInfo.frame_min_widthIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$frame_min_width(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.material_codeIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$material_code(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.price_add_baseIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_base(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.price_add_unitIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_unit(), false);
            }
        }
    }

    /**
     * Same flow as the single insert, except that a null string is written with nativeSetNull
     * instead of being skipped. Every column of the new row is then set from the source object.
     */
    public static long insertOrUpdate(Realm realm, FramerSelection object, Map<RealmModel, Long> cache) {
        // An object already managed at this path is left alone, and its row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FramerSelection.class);
        long tableNativePtr = table.getNativePtr();
        FramerSelectionColumnInfo columnInfo = (FramerSelectionColumnInfo) realm.schema.getColumnInfo(FramerSelection.class);
        // With no primary key there is no existing row to update, so a new row is created for each
        // object that is not already managed here.
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        String realmGet$material_name_cn = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_cn();
        if (realmGet$material_name_cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_cnIndex, rowIndex, realmGet$material_name_cn, false);
        } else {
            // Writing null explicitly means the cell's value comes from the source whether the
            // string is null or not.
            Table.nativeSetNull(tableNativePtr, columnInfo.material_name_cnIndex, rowIndex, false);
        }
        String realmGet$material_name_en = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_en();
        if (realmGet$material_name_en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_enIndex, rowIndex, realmGet$material_name_en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.material_name_enIndex, rowIndex, false);
        }
        String realmGet$material_name_ja = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ja();
        if (realmGet$material_name_ja != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_jaIndex, rowIndex, realmGet$material_name_ja, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.material_name_jaIndex, rowIndex, false);
        }
        String realmGet$material_name_de = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_de();
        if (realmGet$material_name_de != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_deIndex, rowIndex, realmGet$material_name_de, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.material_name_deIndex, rowIndex, false);
        }
        String realmGet$material_name_ko = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ko();
        if (realmGet$material_name_ko != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_koIndex, rowIndex, realmGet$material_name_ko, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.material_name_koIndex, rowIndex, false);
        }
        String realmGet$material_name_fr = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_fr();
        if (realmGet$material_name_fr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.material_name_frIndex, rowIndex, realmGet$material_name_fr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.material_name_frIndex, rowIndex, false);
        }
        String realmGet$color = ((FramerSelectionRealmProxyInterface) object).realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String realmGet$sample_img = ((FramerSelectionRealmProxyInterface) object).realmGet$sample_img();
        if (realmGet$sample_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sample_imgIndex, rowIndex, realmGet$sample_img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sample_imgIndex, rowIndex, false);
        }
        // Integer columns are written exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.frame_min_widthIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$frame_min_width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.material_codeIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$material_code(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.price_add_baseIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_base(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.price_add_unitIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_unit(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cache and same-Realm handling match the batch insert, but
     * nulls are written explicitly as in the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FramerSelection.class);
        long tableNativePtr = table.getNativePtr();
        FramerSelectionColumnInfo columnInfo = (FramerSelectionColumnInfo) realm.schema.getColumnInfo(FramerSelection.class);
        FramerSelection object = null;
        while (objects.hasNext()) {
            object = (FramerSelection) objects.next();
            // Objects already in the cache, whether written by an earlier call sharing this map or
            // seen earlier in this iterator, are skipped.
            if(!cache.containsKey(object)) {
                // A managed object at the same path is cached with its current row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Every other object gets a new row, which is cached before its columns are
                // filled.
                long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$material_name_cn = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_cn();
                if (realmGet$material_name_cn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_cnIndex, rowIndex, realmGet$material_name_cn, false);
                } else {
                    // A null source string sets the cell to null here, where the batch insert
                    // leaves it untouched.
                    Table.nativeSetNull(tableNativePtr, columnInfo.material_name_cnIndex, rowIndex, false);
                }
                String realmGet$material_name_en = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_en();
                if (realmGet$material_name_en != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_enIndex, rowIndex, realmGet$material_name_en, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.material_name_enIndex, rowIndex, false);
                }
                String realmGet$material_name_ja = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ja();
                if (realmGet$material_name_ja != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_jaIndex, rowIndex, realmGet$material_name_ja, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.material_name_jaIndex, rowIndex, false);
                }
                String realmGet$material_name_de = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_de();
                if (realmGet$material_name_de != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_deIndex, rowIndex, realmGet$material_name_de, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.material_name_deIndex, rowIndex, false);
                }
                String realmGet$material_name_ko = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_ko();
                if (realmGet$material_name_ko != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_koIndex, rowIndex, realmGet$material_name_ko, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.material_name_koIndex, rowIndex, false);
                }
                String realmGet$material_name_fr = ((FramerSelectionRealmProxyInterface) object).realmGet$material_name_fr();
                if (realmGet$material_name_fr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.material_name_frIndex, rowIndex, realmGet$material_name_fr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.material_name_frIndex, rowIndex, false);
                }
                String realmGet$color = ((FramerSelectionRealmProxyInterface) object).realmGet$color();
                if (realmGet$color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
                }
                String realmGet$sample_img = ((FramerSelectionRealmProxyInterface) object).realmGet$sample_img();
                if (realmGet$sample_img != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sample_imgIndex, rowIndex, realmGet$sample_img, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sample_imgIndex, rowIndex, false);
                }
                // The integer columns are written from the source on every new row.
                Table.nativeSetLong(tableNativePtr, columnInfo.frame_min_widthIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$frame_min_width(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.material_codeIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$material_code(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.price_add_baseIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_base(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.price_add_unitIndex, rowIndex, ((FramerSelectionRealmProxyInterface) object).realmGet$price_add_unit(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain FramerSelection. The copy is limited by depth and
     * shared through the cache, so the same source yields the same detached object within one call
     * tree.
     */
    public static FramerSelection createDetachedCopy(FramerSelection realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        FramerSelection unmanagedObject;
        // Past maxDepth, or for a null source, no copy is made. With maxDepth 0, the top call at
        // depth 0 copies, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and reached again at depth 3 is returned
                // untouched, since it was already filled from a shallower visit.
                return (FramerSelection)cachedObject.object;
            } else {
                // Example: an object cached at depth 2 and reached again at depth 1 is filled
                // again below and has its minDepth lowered to 1, so every reference to it stays
                // the same instance.
                unmanagedObject = (FramerSelection)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain object is cached with the current depth before its fields are filled, so
            // a repeat visit at this depth or deeper returns it.
            unmanagedObject = new FramerSelection();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$material_name_cn(((FramerSelectionRealmProxyInterface) realmObject).realmGet$material_name_cn());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$material_name_en(((FramerSelectionRealmProxyInterface) realmObject).realmGet$material_name_en());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$material_name_ja(((FramerSelectionRealmProxyInterface) realmObject).realmGet$material_name_ja());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$material_name_de(((FramerSelectionRealmProxyInterface) realmObject).realmGet$material_name_de());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$material_name_ko(((FramerSelectionRealmProxyInterface) realmObject).realmGet$material_name_ko());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$material_name_fr(((FramerSelectionRealmProxyInterface) realmObject).realmGet$material_name_fr());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$color(((FramerSelectionRealmProxyInterface) realmObject).realmGet$color());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$sample_img(((FramerSelectionRealmProxyInterface) realmObject).realmGet$sample_img());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$frame_min_width(((FramerSelectionRealmProxyInterface) realmObject).realmGet$frame_min_width());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$material_code(((FramerSelectionRealmProxyInterface) realmObject).realmGet$material_code());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$price_add_base(((FramerSelectionRealmProxyInterface) realmObject).realmGet$price_add_base());
        ((FramerSelectionRealmProxyInterface) unmanagedObject).realmSet$price_add_unit(((FramerSelectionRealmProxyInterface) realmObject).realmGet$price_add_unit());
        return unmanagedObject;
    }

    /**
     * Formats all twelve fields as {name:value} pairs inside proxy[...], separated by commas, e.g.
     * FramerSelection = proxy[{material_name_cn:null},...,{price_add_unit:3}]. An object that is
     * no longer valid prints Invalid object instead of reading its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FramerSelection = proxy[");
        stringBuilder.append("{material_name_cn:");
        // Each string getter is called twice, once for the null test and once for the value, and a
        // null prints as the text null.
        stringBuilder.append(realmGet$material_name_cn() != null ? realmGet$material_name_cn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material_name_en:");
        stringBuilder.append(realmGet$material_name_en() != null ? realmGet$material_name_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material_name_ja:");
        stringBuilder.append(realmGet$material_name_ja() != null ? realmGet$material_name_ja() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material_name_de:");
        stringBuilder.append(realmGet$material_name_de() != null ? realmGet$material_name_de() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material_name_ko:");
        stringBuilder.append(realmGet$material_name_ko() != null ? realmGet$material_name_ko() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material_name_fr:");
        stringBuilder.append(realmGet$material_name_fr() != null ? realmGet$material_name_fr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sample_img:");
        stringBuilder.append(realmGet$sample_img() != null ? realmGet$sample_img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frame_min_width:");
        // Integer fields are appended as plain numbers and are never null.
        stringBuilder.append(realmGet$frame_min_width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material_code:");
        stringBuilder.append(realmGet$material_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_add_base:");
        stringBuilder.append(realmGet$price_add_base());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_add_unit:");
        stringBuilder.append(realmGet$price_add_unit());
        stringBuilder.append("}");
        // The closing bracket follows the last pair directly, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so that static helpers such as copyOrUpdate and insert can reach the
     * Realm and row of any RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index with the usual 17 and 31 multipliers. These
     * are the three things equals compares, so two proxies of the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its two halves. Row 5 gives 5, while
        // row 4294967297 (2^32+1) gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row index of
     * the same table in a Realm at the same path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain FramerSelection never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        FramerSelectionRealmProxy aFramerSelection = (FramerSelectionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFramerSelection.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match; a null on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFramerSelection.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index check comes last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aFramerSelection.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
