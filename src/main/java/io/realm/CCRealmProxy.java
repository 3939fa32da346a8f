package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenlator.loopbackdataclip.rmodel.CC;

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

public class CCRealmProxy extends CC
    implements RealmObjectProxy, CCRealmProxyInterface {

    static final class CCColumnInfo extends ColumnInfo {

        long EXTRA_CARD_HOLDER_NAMEIndex;
        long EXTRA_CARD_NUMBERIndex;
        long EXTRA_CARD_EXPIRYIndex;
        long EXTRA_CARD_CVVIndex;
        long EXTRA_RES_LOGOIndex;
        long ADDRESS1Index;
        long ADDRESS2Index;
        long EXTRA_CITYIndex;
        long EXTRA_STATEIndex;
        long EXTRA_ZIPIndex;
        long EXTRA_COUNTRYIndex;
        long cc_ownerIndex;
        long sttokciaIndex;
        long stripe_v_statusIndex;

        CCColumnInfo(SharedRealm realm, Table table) {
            super(14);
            this.EXTRA_CARD_HOLDER_NAMEIndex = addColumnDetails(table,
                "EXTRA_CARD_HOLDER_NAME", RealmFieldType.STRING);
            this.EXTRA_CARD_NUMBERIndex = addColumnDetails(table,
                "EXTRA_CARD_NUMBER", RealmFieldType.STRING);
            this.EXTRA_CARD_EXPIRYIndex = addColumnDetails(table,
                "EXTRA_CARD_EXPIRY", RealmFieldType.STRING);
            this.EXTRA_CARD_CVVIndex = addColumnDetails(table,
                "EXTRA_CARD_CVV", RealmFieldType.STRING);
            this.EXTRA_RES_LOGOIndex = addColumnDetails(table,
                "EXTRA_RES_LOGO", RealmFieldType.INTEGER);
            this.ADDRESS1Index = addColumnDetails(table,
                "ADDRESS1", RealmFieldType.STRING);
            this.ADDRESS2Index = addColumnDetails(table,
                "ADDRESS2", RealmFieldType.STRING);
            this.EXTRA_CITYIndex = addColumnDetails(table,
                "EXTRA_CITY", RealmFieldType.STRING);
            this.EXTRA_STATEIndex = addColumnDetails(table,
                "EXTRA_STATE", RealmFieldType.STRING);
            this.EXTRA_ZIPIndex = addColumnDetails(table,
                "EXTRA_ZIP", RealmFieldType.STRING);
            this.EXTRA_COUNTRYIndex = addColumnDetails(table,
                "EXTRA_COUNTRY", RealmFieldType.STRING);
            this.cc_ownerIndex = addColumnDetails(table,
                "cc_owner", RealmFieldType.STRING);
            this.sttokciaIndex = addColumnDetails(table,
                "sttokcia", RealmFieldType.STRING);
            this.stripe_v_statusIndex = addColumnDetails(table,
                "stripe_v_status", RealmFieldType.INTEGER);
        }

        CCColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CCColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CCColumnInfo src = (CCColumnInfo) rawSrc;
            final CCColumnInfo dst = (CCColumnInfo) rawDst;
            dst.EXTRA_CARD_HOLDER_NAMEIndex = src.EXTRA_CARD_HOLDER_NAMEIndex;
            dst.EXTRA_CARD_NUMBERIndex = src.EXTRA_CARD_NUMBERIndex;
            dst.EXTRA_CARD_EXPIRYIndex = src.EXTRA_CARD_EXPIRYIndex;
            dst.EXTRA_CARD_CVVIndex = src.EXTRA_CARD_CVVIndex;
            dst.EXTRA_RES_LOGOIndex = src.EXTRA_RES_LOGOIndex;
            dst.ADDRESS1Index = src.ADDRESS1Index;
            dst.ADDRESS2Index = src.ADDRESS2Index;
            dst.EXTRA_CITYIndex = src.EXTRA_CITYIndex;
            dst.EXTRA_STATEIndex = src.EXTRA_STATEIndex;
            dst.EXTRA_ZIPIndex = src.EXTRA_ZIPIndex;
            dst.EXTRA_COUNTRYIndex = src.EXTRA_COUNTRYIndex;
            dst.cc_ownerIndex = src.cc_ownerIndex;
            dst.sttokciaIndex = src.sttokciaIndex;
            dst.stripe_v_statusIndex = src.stripe_v_statusIndex;
        }
    }

    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("EXTRA_CARD_HOLDER_NAME");
        fieldNames.add("EXTRA_CARD_NUMBER");
        fieldNames.add("EXTRA_CARD_EXPIRY");
        fieldNames.add("EXTRA_CARD_CVV");
        fieldNames.add("EXTRA_RES_LOGO");
        fieldNames.add("ADDRESS1");
        fieldNames.add("ADDRESS2");
        fieldNames.add("EXTRA_CITY");
        fieldNames.add("EXTRA_STATE");
        fieldNames.add("EXTRA_ZIP");
        fieldNames.add("EXTRA_COUNTRY");
        fieldNames.add("cc_owner");
        fieldNames.add("sttokcia");
        fieldNames.add("stripe_v_status");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    private CCColumnInfo columnInfo;
    private ProxyState<CC> proxyState;

    CCRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CCColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CC>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_CARD_HOLDER_NAME() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_CARD_HOLDER_NAMEIndex);
    }

    @Override
    public void realmSet$EXTRA_CARD_HOLDER_NAME(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_CARD_HOLDER_NAMEIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_CARD_NUMBER() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_CARD_NUMBERIndex);
    }

    @Override
    public void realmSet$EXTRA_CARD_NUMBER(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_CARD_NUMBERIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_CARD_NUMBERIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_CARD_NUMBERIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_CARD_NUMBERIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_CARD_EXPIRY() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_CARD_EXPIRYIndex);
    }

    @Override
    public void realmSet$EXTRA_CARD_EXPIRY(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_CARD_EXPIRYIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_CARD_EXPIRYIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_CARD_EXPIRYIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_CARD_EXPIRYIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_CARD_CVV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_CARD_CVVIndex);
    }

    @Override
    public void realmSet$EXTRA_CARD_CVV(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_CARD_CVVIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_CARD_CVVIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_CARD_CVVIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_CARD_CVVIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$EXTRA_RES_LOGO() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.EXTRA_RES_LOGOIndex);
    }

    @Override
    public void realmSet$EXTRA_RES_LOGO(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.EXTRA_RES_LOGOIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.EXTRA_RES_LOGOIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ADDRESS1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ADDRESS1Index);
    }

    @Override
    public void realmSet$ADDRESS1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ADDRESS1Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ADDRESS1Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ADDRESS1Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ADDRESS1Index, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ADDRESS2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ADDRESS2Index);
    }

    @Override
    public void realmSet$ADDRESS2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ADDRESS2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ADDRESS2Index, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ADDRESS2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ADDRESS2Index, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_CITY() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_CITYIndex);
    }

    @Override
    public void realmSet$EXTRA_CITY(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_CITYIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_CITYIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_CITYIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_CITYIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_STATE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_STATEIndex);
    }

    @Override
    public void realmSet$EXTRA_STATE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_STATEIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_STATEIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_STATEIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_STATEIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_ZIP() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_ZIPIndex);
    }

    @Override
    public void realmSet$EXTRA_ZIP(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_ZIPIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_ZIPIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_ZIPIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_ZIPIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EXTRA_COUNTRY() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EXTRA_COUNTRYIndex);
    }

    @Override
    public void realmSet$EXTRA_COUNTRY(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EXTRA_COUNTRYIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.EXTRA_COUNTRYIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EXTRA_COUNTRYIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EXTRA_COUNTRYIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cc_owner() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cc_ownerIndex);
    }

    @Override
    public void realmSet$cc_owner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cc_ownerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cc_ownerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cc_ownerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cc_ownerIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sttokcia() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sttokciaIndex);
    }

    @Override
    public void realmSet$sttokcia(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sttokciaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sttokciaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sttokciaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sttokciaIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$stripe_v_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stripe_v_statusIndex);
    }

    @Override
    public void realmSet$stripe_v_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stripe_v_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stripe_v_statusIndex, value);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("CC")) {
            realmObjectSchema = realmSchema.create("CC");
            realmObjectSchema.add("EXTRA_CARD_HOLDER_NAME", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_CARD_NUMBER", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_CARD_EXPIRY", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_CARD_CVV", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_RES_LOGO", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("ADDRESS1", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("ADDRESS2", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_CITY", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_STATE", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_ZIP", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("EXTRA_COUNTRY", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("cc_owner", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sttokcia", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("stripe_v_status", RealmFieldType.INTEGER, false, false, true);
            return realmObjectSchema;
        }
        return realmSchema.get("CC");
    }

    public static CCColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CC")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CC' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CC");
        final long columnCount = table.getColumnCount();
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final CCColumnInfo columnInfo = new CCColumnInfo(sharedRealm, table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("EXTRA_CARD_HOLDER_NAME")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_CARD_HOLDER_NAME' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_CARD_HOLDER_NAME") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_CARD_HOLDER_NAME' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_CARD_HOLDER_NAMEIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_CARD_HOLDER_NAME' is required. Either set @Required to field 'EXTRA_CARD_HOLDER_NAME' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_CARD_NUMBER")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_CARD_NUMBER' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_CARD_NUMBER") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_CARD_NUMBER' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_CARD_NUMBERIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_CARD_NUMBER' is required. Either set @Required to field 'EXTRA_CARD_NUMBER' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_CARD_EXPIRY")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_CARD_EXPIRY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_CARD_EXPIRY") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_CARD_EXPIRY' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_CARD_EXPIRYIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_CARD_EXPIRY' is required. Either set @Required to field 'EXTRA_CARD_EXPIRY' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_CARD_CVV")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_CARD_CVV' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_CARD_CVV") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_CARD_CVV' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_CARD_CVVIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_CARD_CVV' is required. Either set @Required to field 'EXTRA_CARD_CVV' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_RES_LOGO")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_RES_LOGO' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_RES_LOGO") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'EXTRA_RES_LOGO' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.EXTRA_RES_LOGOIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_RES_LOGO' does support null values in the existing Realm file. Use corresponding boxed type for field 'EXTRA_RES_LOGO' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ADDRESS1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ADDRESS1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ADDRESS1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ADDRESS1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ADDRESS1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ADDRESS1' is required. Either set @Required to field 'ADDRESS1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ADDRESS2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ADDRESS2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ADDRESS2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ADDRESS2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ADDRESS2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ADDRESS2' is required. Either set @Required to field 'ADDRESS2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_CITY")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_CITY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_CITY") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_CITY' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_CITYIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_CITY' is required. Either set @Required to field 'EXTRA_CITY' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_STATE")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_STATE' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_STATE") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_STATE' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_STATEIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_STATE' is required. Either set @Required to field 'EXTRA_STATE' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_ZIP")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_ZIP' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_ZIP") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_ZIP' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_ZIPIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_ZIP' is required. Either set @Required to field 'EXTRA_ZIP' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("EXTRA_COUNTRY")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EXTRA_COUNTRY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("EXTRA_COUNTRY") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'EXTRA_COUNTRY' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.EXTRA_COUNTRYIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EXTRA_COUNTRY' is required. Either set @Required to field 'EXTRA_COUNTRY' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cc_owner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cc_owner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cc_owner") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cc_owner' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cc_ownerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cc_owner' is required. Either set @Required to field 'cc_owner' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sttokcia")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sttokcia' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sttokcia") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sttokcia' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sttokciaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sttokcia' is required. Either set @Required to field 'sttokcia' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stripe_v_status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stripe_v_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stripe_v_status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'stripe_v_status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stripe_v_statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stripe_v_status' does support null values in the existing Realm file. Use corresponding boxed type for field 'stripe_v_status' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CC";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CC createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        final CC obj = realm.createObjectInternal(CC.class, true, excludeFields);
        if (json.has("EXTRA_CARD_HOLDER_NAME")) {
            if (json.isNull("EXTRA_CARD_HOLDER_NAME")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_HOLDER_NAME(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_HOLDER_NAME((String) json.getString("EXTRA_CARD_HOLDER_NAME"));
            }
        }
        if (json.has("EXTRA_CARD_NUMBER")) {
            if (json.isNull("EXTRA_CARD_NUMBER")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_NUMBER(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_NUMBER((String) json.getString("EXTRA_CARD_NUMBER"));
            }
        }
        if (json.has("EXTRA_CARD_EXPIRY")) {
            if (json.isNull("EXTRA_CARD_EXPIRY")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_EXPIRY(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_EXPIRY((String) json.getString("EXTRA_CARD_EXPIRY"));
            }
        }
        if (json.has("EXTRA_CARD_CVV")) {
            if (json.isNull("EXTRA_CARD_CVV")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_CVV(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_CVV((String) json.getString("EXTRA_CARD_CVV"));
            }
        }
        if (json.has("EXTRA_RES_LOGO")) {
            if (json.isNull("EXTRA_RES_LOGO")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'EXTRA_RES_LOGO' to null.");
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_RES_LOGO((int) json.getInt("EXTRA_RES_LOGO"));
            }
        }
        if (json.has("ADDRESS1")) {
            if (json.isNull("ADDRESS1")) {
                ((CCRealmProxyInterface) obj).realmSet$ADDRESS1(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$ADDRESS1((String) json.getString("ADDRESS1"));
            }
        }
        if (json.has("ADDRESS2")) {
            if (json.isNull("ADDRESS2")) {
                ((CCRealmProxyInterface) obj).realmSet$ADDRESS2(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$ADDRESS2((String) json.getString("ADDRESS2"));
            }
        }
        if (json.has("EXTRA_CITY")) {
            if (json.isNull("EXTRA_CITY")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CITY(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_CITY((String) json.getString("EXTRA_CITY"));
            }
        }
        if (json.has("EXTRA_STATE")) {
            if (json.isNull("EXTRA_STATE")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_STATE(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_STATE((String) json.getString("EXTRA_STATE"));
            }
        }
        if (json.has("EXTRA_ZIP")) {
            if (json.isNull("EXTRA_ZIP")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_ZIP(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_ZIP((String) json.getString("EXTRA_ZIP"));
            }
        }
        if (json.has("EXTRA_COUNTRY")) {
            if (json.isNull("EXTRA_COUNTRY")) {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_COUNTRY(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$EXTRA_COUNTRY((String) json.getString("EXTRA_COUNTRY"));
            }
        }
        if (json.has("cc_owner")) {
            if (json.isNull("cc_owner")) {
                ((CCRealmProxyInterface) obj).realmSet$cc_owner(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$cc_owner((String) json.getString("cc_owner"));
            }
        }
        if (json.has("sttokcia")) {
            if (json.isNull("sttokcia")) {
                ((CCRealmProxyInterface) obj).realmSet$sttokcia(null);
            } else {
                ((CCRealmProxyInterface) obj).realmSet$sttokcia((String) json.getString("sttokcia"));
            }
        }
        if (json.has("stripe_v_status")) {
            if (json.isNull("stripe_v_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stripe_v_status' to null.");
            } else {
                ((CCRealmProxyInterface) obj).realmSet$stripe_v_status((int) json.getInt("stripe_v_status"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static CC createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CC obj = new CC();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("EXTRA_CARD_HOLDER_NAME")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_HOLDER_NAME(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_HOLDER_NAME((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_CARD_NUMBER")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_NUMBER(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_NUMBER((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_CARD_EXPIRY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_EXPIRY(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_EXPIRY((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_CARD_CVV")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_CVV(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CARD_CVV((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_RES_LOGO")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'EXTRA_RES_LOGO' to null.");
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_RES_LOGO((int) reader.nextInt());
                }
            } else if (name.equals("ADDRESS1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$ADDRESS1(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$ADDRESS1((String) reader.nextString());
                }
            } else if (name.equals("ADDRESS2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$ADDRESS2(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$ADDRESS2((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_CITY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CITY(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_CITY((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_STATE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_STATE(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_STATE((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_ZIP")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_ZIP(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_ZIP((String) reader.nextString());
                }
            } else if (name.equals("EXTRA_COUNTRY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_COUNTRY(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$EXTRA_COUNTRY((String) reader.nextString());
                }
            } else if (name.equals("cc_owner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$cc_owner(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$cc_owner((String) reader.nextString());
                }
            } else if (name.equals("sttokcia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CCRealmProxyInterface) obj).realmSet$sttokcia(null);
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$sttokcia((String) reader.nextString());
                }
            } else if (name.equals("stripe_v_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stripe_v_status' to null.");
                } else {
                    ((CCRealmProxyInterface) obj).realmSet$stripe_v_status((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static CC copyOrUpdate(Realm realm, CC object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CC) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static CC copy(Realm realm, CC newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CC) cachedRealmObject;
        } else {
            final CC realmObject = realm.createObjectInternal(CC.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_CARD_HOLDER_NAME(((CCRealmProxyInterface) newObject).realmGet$EXTRA_CARD_HOLDER_NAME());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_CARD_NUMBER(((CCRealmProxyInterface) newObject).realmGet$EXTRA_CARD_NUMBER());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_CARD_EXPIRY(((CCRealmProxyInterface) newObject).realmGet$EXTRA_CARD_EXPIRY());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_CARD_CVV(((CCRealmProxyInterface) newObject).realmGet$EXTRA_CARD_CVV());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_RES_LOGO(((CCRealmProxyInterface) newObject).realmGet$EXTRA_RES_LOGO());
            ((CCRealmProxyInterface) realmObject).realmSet$ADDRESS1(((CCRealmProxyInterface) newObject).realmGet$ADDRESS1());
            ((CCRealmProxyInterface) realmObject).realmSet$ADDRESS2(((CCRealmProxyInterface) newObject).realmGet$ADDRESS2());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_CITY(((CCRealmProxyInterface) newObject).realmGet$EXTRA_CITY());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_STATE(((CCRealmProxyInterface) newObject).realmGet$EXTRA_STATE());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_ZIP(((CCRealmProxyInterface) newObject).realmGet$EXTRA_ZIP());
            ((CCRealmProxyInterface) realmObject).realmSet$EXTRA_COUNTRY(((CCRealmProxyInterface) newObject).realmGet$EXTRA_COUNTRY());
            ((CCRealmProxyInterface) realmObject).realmSet$cc_owner(((CCRealmProxyInterface) newObject).realmGet$cc_owner());
            ((CCRealmProxyInterface) realmObject).realmSet$sttokcia(((CCRealmProxyInterface) newObject).realmGet$sttokcia());
            ((CCRealmProxyInterface) realmObject).realmSet$stripe_v_status(((CCRealmProxyInterface) newObject).realmGet$stripe_v_status());
            return realmObject;
        }
    }

    public static long insert(Realm realm, CC object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CC.class);
        long tableNativePtr = table.getNativePtr();
        CCColumnInfo columnInfo = (CCColumnInfo) realm.schema.getColumnInfo(CC.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        String realmGet$EXTRA_CARD_HOLDER_NAME = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_HOLDER_NAME();
        if (realmGet$EXTRA_CARD_HOLDER_NAME != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, rowIndex, realmGet$EXTRA_CARD_HOLDER_NAME, false);
        }
        String realmGet$EXTRA_CARD_NUMBER = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_NUMBER();
        if (realmGet$EXTRA_CARD_NUMBER != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_NUMBERIndex, rowIndex, realmGet$EXTRA_CARD_NUMBER, false);
        }
        String realmGet$EXTRA_CARD_EXPIRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_EXPIRY();
        if (realmGet$EXTRA_CARD_EXPIRY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_EXPIRYIndex, rowIndex, realmGet$EXTRA_CARD_EXPIRY, false);
        }
        String realmGet$EXTRA_CARD_CVV = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_CVV();
        if (realmGet$EXTRA_CARD_CVV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_CVVIndex, rowIndex, realmGet$EXTRA_CARD_CVV, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.EXTRA_RES_LOGOIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$EXTRA_RES_LOGO(), false);
        String realmGet$ADDRESS1 = ((CCRealmProxyInterface)object).realmGet$ADDRESS1();
        if (realmGet$ADDRESS1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS1Index, rowIndex, realmGet$ADDRESS1, false);
        }
        String realmGet$ADDRESS2 = ((CCRealmProxyInterface)object).realmGet$ADDRESS2();
        if (realmGet$ADDRESS2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS2Index, rowIndex, realmGet$ADDRESS2, false);
        }
        String realmGet$EXTRA_CITY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CITY();
        if (realmGet$EXTRA_CITY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CITYIndex, rowIndex, realmGet$EXTRA_CITY, false);
        }
        String realmGet$EXTRA_STATE = ((CCRealmProxyInterface)object).realmGet$EXTRA_STATE();
        if (realmGet$EXTRA_STATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_STATEIndex, rowIndex, realmGet$EXTRA_STATE, false);
        }
        String realmGet$EXTRA_ZIP = ((CCRealmProxyInterface)object).realmGet$EXTRA_ZIP();
        if (realmGet$EXTRA_ZIP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_ZIPIndex, rowIndex, realmGet$EXTRA_ZIP, false);
        }
        String realmGet$EXTRA_COUNTRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_COUNTRY();
        if (realmGet$EXTRA_COUNTRY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_COUNTRYIndex, rowIndex, realmGet$EXTRA_COUNTRY, false);
        }
        String realmGet$cc_owner = ((CCRealmProxyInterface)object).realmGet$cc_owner();
        if (realmGet$cc_owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cc_ownerIndex, rowIndex, realmGet$cc_owner, false);
        }
        String realmGet$sttokcia = ((CCRealmProxyInterface)object).realmGet$sttokcia();
        if (realmGet$sttokcia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sttokciaIndex, rowIndex, realmGet$sttokcia, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stripe_v_statusIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$stripe_v_status(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CC.class);
        long tableNativePtr = table.getNativePtr();
        CCColumnInfo columnInfo = (CCColumnInfo) realm.schema.getColumnInfo(CC.class);
        CC object = null;
        while (objects.hasNext()) {
            object = (CC) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                final long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$EXTRA_CARD_HOLDER_NAME = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_HOLDER_NAME();
                if (realmGet$EXTRA_CARD_HOLDER_NAME != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, rowIndex, realmGet$EXTRA_CARD_HOLDER_NAME, false);
                }
                String realmGet$EXTRA_CARD_NUMBER = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_NUMBER();
                if (realmGet$EXTRA_CARD_NUMBER != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_NUMBERIndex, rowIndex, realmGet$EXTRA_CARD_NUMBER, false);
                }
                String realmGet$EXTRA_CARD_EXPIRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_EXPIRY();
                if (realmGet$EXTRA_CARD_EXPIRY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_EXPIRYIndex, rowIndex, realmGet$EXTRA_CARD_EXPIRY, false);
                }
                String realmGet$EXTRA_CARD_CVV = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_CVV();
                if (realmGet$EXTRA_CARD_CVV != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_CVVIndex, rowIndex, realmGet$EXTRA_CARD_CVV, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.EXTRA_RES_LOGOIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$EXTRA_RES_LOGO(), false);
                String realmGet$ADDRESS1 = ((CCRealmProxyInterface)object).realmGet$ADDRESS1();
                if (realmGet$ADDRESS1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS1Index, rowIndex, realmGet$ADDRESS1, false);
                }
                String realmGet$ADDRESS2 = ((CCRealmProxyInterface)object).realmGet$ADDRESS2();
                if (realmGet$ADDRESS2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS2Index, rowIndex, realmGet$ADDRESS2, false);
                }
                String realmGet$EXTRA_CITY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CITY();
                if (realmGet$EXTRA_CITY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CITYIndex, rowIndex, realmGet$EXTRA_CITY, false);
                }
                String realmGet$EXTRA_STATE = ((CCRealmProxyInterface)object).realmGet$EXTRA_STATE();
                if (realmGet$EXTRA_STATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_STATEIndex, rowIndex, realmGet$EXTRA_STATE, false);
                }
                String realmGet$EXTRA_ZIP = ((CCRealmProxyInterface)object).realmGet$EXTRA_ZIP();
                if (realmGet$EXTRA_ZIP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_ZIPIndex, rowIndex, realmGet$EXTRA_ZIP, false);
                }
                String realmGet$EXTRA_COUNTRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_COUNTRY();
                if (realmGet$EXTRA_COUNTRY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_COUNTRYIndex, rowIndex, realmGet$EXTRA_COUNTRY, false);
                }
                String realmGet$cc_owner = ((CCRealmProxyInterface)object).realmGet$cc_owner();
                if (realmGet$cc_owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cc_ownerIndex, rowIndex, realmGet$cc_owner, false);
                }
                String realmGet$sttokcia = ((CCRealmProxyInterface)object).realmGet$sttokcia();
                if (realmGet$sttokcia != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sttokciaIndex, rowIndex, realmGet$sttokcia, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stripe_v_statusIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$stripe_v_status(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, CC object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CC.class);
        long tableNativePtr = table.getNativePtr();
        CCColumnInfo columnInfo = (CCColumnInfo) realm.schema.getColumnInfo(CC.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        cache.put(object, rowIndex);
        String realmGet$EXTRA_CARD_HOLDER_NAME = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_HOLDER_NAME();
        if (realmGet$EXTRA_CARD_HOLDER_NAME != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, rowIndex, realmGet$EXTRA_CARD_HOLDER_NAME, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, rowIndex, false);
        }
        String realmGet$EXTRA_CARD_NUMBER = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_NUMBER();
        if (realmGet$EXTRA_CARD_NUMBER != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_NUMBERIndex, rowIndex, realmGet$EXTRA_CARD_NUMBER, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_NUMBERIndex, rowIndex, false);
        }
        String realmGet$EXTRA_CARD_EXPIRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_EXPIRY();
        if (realmGet$EXTRA_CARD_EXPIRY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_EXPIRYIndex, rowIndex, realmGet$EXTRA_CARD_EXPIRY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_EXPIRYIndex, rowIndex, false);
        }
        String realmGet$EXTRA_CARD_CVV = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_CVV();
        if (realmGet$EXTRA_CARD_CVV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_CVVIndex, rowIndex, realmGet$EXTRA_CARD_CVV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_CVVIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.EXTRA_RES_LOGOIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$EXTRA_RES_LOGO(), false);
        String realmGet$ADDRESS1 = ((CCRealmProxyInterface)object).realmGet$ADDRESS1();
        if (realmGet$ADDRESS1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS1Index, rowIndex, realmGet$ADDRESS1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ADDRESS1Index, rowIndex, false);
        }
        String realmGet$ADDRESS2 = ((CCRealmProxyInterface)object).realmGet$ADDRESS2();
        if (realmGet$ADDRESS2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS2Index, rowIndex, realmGet$ADDRESS2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ADDRESS2Index, rowIndex, false);
        }
        String realmGet$EXTRA_CITY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CITY();
        if (realmGet$EXTRA_CITY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CITYIndex, rowIndex, realmGet$EXTRA_CITY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CITYIndex, rowIndex, false);
        }
        String realmGet$EXTRA_STATE = ((CCRealmProxyInterface)object).realmGet$EXTRA_STATE();
        if (realmGet$EXTRA_STATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_STATEIndex, rowIndex, realmGet$EXTRA_STATE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_STATEIndex, rowIndex, false);
        }
        String realmGet$EXTRA_ZIP = ((CCRealmProxyInterface)object).realmGet$EXTRA_ZIP();
        if (realmGet$EXTRA_ZIP != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_ZIPIndex, rowIndex, realmGet$EXTRA_ZIP, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_ZIPIndex, rowIndex, false);
        }
        String realmGet$EXTRA_COUNTRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_COUNTRY();
        if (realmGet$EXTRA_COUNTRY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_COUNTRYIndex, rowIndex, realmGet$EXTRA_COUNTRY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_COUNTRYIndex, rowIndex, false);
        }
        String realmGet$cc_owner = ((CCRealmProxyInterface)object).realmGet$cc_owner();
        if (realmGet$cc_owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cc_ownerIndex, rowIndex, realmGet$cc_owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cc_ownerIndex, rowIndex, false);
        }
        String realmGet$sttokcia = ((CCRealmProxyInterface)object).realmGet$sttokcia();
        if (realmGet$sttokcia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sttokciaIndex, rowIndex, realmGet$sttokcia, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sttokciaIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stripe_v_statusIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$stripe_v_status(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CC.class);
        long tableNativePtr = table.getNativePtr();
        CCColumnInfo columnInfo = (CCColumnInfo) realm.schema.getColumnInfo(CC.class);
        CC object = null;
        while (objects.hasNext()) {
            object = (CC) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                final long rowIndex = OsObject.createRow(realm.sharedRealm, table);
                cache.put(object, rowIndex);
                String realmGet$EXTRA_CARD_HOLDER_NAME = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_HOLDER_NAME();
                if (realmGet$EXTRA_CARD_HOLDER_NAME != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, rowIndex, realmGet$EXTRA_CARD_HOLDER_NAME, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_HOLDER_NAMEIndex, rowIndex, false);
                }
                String realmGet$EXTRA_CARD_NUMBER = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_NUMBER();
                if (realmGet$EXTRA_CARD_NUMBER != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_NUMBERIndex, rowIndex, realmGet$EXTRA_CARD_NUMBER, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_NUMBERIndex, rowIndex, false);
                }
                String realmGet$EXTRA_CARD_EXPIRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_EXPIRY();
                if (realmGet$EXTRA_CARD_EXPIRY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_EXPIRYIndex, rowIndex, realmGet$EXTRA_CARD_EXPIRY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_EXPIRYIndex, rowIndex, false);
                }
                String realmGet$EXTRA_CARD_CVV = ((CCRealmProxyInterface)object).realmGet$EXTRA_CARD_CVV();
                if (realmGet$EXTRA_CARD_CVV != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CARD_CVVIndex, rowIndex, realmGet$EXTRA_CARD_CVV, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CARD_CVVIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.EXTRA_RES_LOGOIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$EXTRA_RES_LOGO(), false);
                String realmGet$ADDRESS1 = ((CCRealmProxyInterface)object).realmGet$ADDRESS1();
                if (realmGet$ADDRESS1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS1Index, rowIndex, realmGet$ADDRESS1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ADDRESS1Index, rowIndex, false);
                }
                String realmGet$ADDRESS2 = ((CCRealmProxyInterface)object).realmGet$ADDRESS2();
                if (realmGet$ADDRESS2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ADDRESS2Index, rowIndex, realmGet$ADDRESS2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ADDRESS2Index, rowIndex, false);
                }
                String realmGet$EXTRA_CITY = ((CCRealmProxyInterface)object).realmGet$EXTRA_CITY();
                if (realmGet$EXTRA_CITY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_CITYIndex, rowIndex, realmGet$EXTRA_CITY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_CITYIndex, rowIndex, false);
                }
                String realmGet$EXTRA_STATE = ((CCRealmProxyInterface)object).realmGet$EXTRA_STATE();
                if (realmGet$EXTRA_STATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_STATEIndex, rowIndex, realmGet$EXTRA_STATE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_STATEIndex, rowIndex, false);
                }
                String realmGet$EXTRA_ZIP = ((CCRealmProxyInterface)object).realmGet$EXTRA_ZIP();
                if (realmGet$EXTRA_ZIP != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_ZIPIndex, rowIndex, realmGet$EXTRA_ZIP, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_ZIPIndex, rowIndex, false);
                }
                String realmGet$EXTRA_COUNTRY = ((CCRealmProxyInterface)object).realmGet$EXTRA_COUNTRY();
                if (realmGet$EXTRA_COUNTRY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EXTRA_COUNTRYIndex, rowIndex, realmGet$EXTRA_COUNTRY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EXTRA_COUNTRYIndex, rowIndex, false);
                }
                String realmGet$cc_owner = ((CCRealmProxyInterface)object).realmGet$cc_owner();
                if (realmGet$cc_owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cc_ownerIndex, rowIndex, realmGet$cc_owner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cc_ownerIndex, rowIndex, false);
                }
                String realmGet$sttokcia = ((CCRealmProxyInterface)object).realmGet$sttokcia();
                if (realmGet$sttokcia != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sttokciaIndex, rowIndex, realmGet$sttokcia, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sttokciaIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stripe_v_statusIndex, rowIndex, ((CCRealmProxyInterface)object).realmGet$stripe_v_status(), false);
            }
        }
    }

    public static CC createDetachedCopy(CC realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CC unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CC) cachedObject.object;
            } else {
                unmanagedObject = (CC) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new CC();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_CARD_HOLDER_NAME(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_CARD_HOLDER_NAME());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_CARD_NUMBER(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_CARD_NUMBER());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_CARD_EXPIRY(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_CARD_EXPIRY());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_CARD_CVV(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_CARD_CVV());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_RES_LOGO(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_RES_LOGO());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$ADDRESS1(((CCRealmProxyInterface) realmObject).realmGet$ADDRESS1());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$ADDRESS2(((CCRealmProxyInterface) realmObject).realmGet$ADDRESS2());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_CITY(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_CITY());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_STATE(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_STATE());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_ZIP(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_ZIP());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$EXTRA_COUNTRY(((CCRealmProxyInterface) realmObject).realmGet$EXTRA_COUNTRY());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$cc_owner(((CCRealmProxyInterface) realmObject).realmGet$cc_owner());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$sttokcia(((CCRealmProxyInterface) realmObject).realmGet$sttokcia());
        ((CCRealmProxyInterface) unmanagedObject).realmSet$stripe_v_status(((CCRealmProxyInterface) realmObject).realmGet$stripe_v_status());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CC = proxy[");
        stringBuilder.append("{EXTRA_CARD_HOLDER_NAME:");
        stringBuilder.append(realmGet$EXTRA_CARD_HOLDER_NAME() != null ? realmGet$EXTRA_CARD_HOLDER_NAME() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_CARD_NUMBER:");
        stringBuilder.append(realmGet$EXTRA_CARD_NUMBER() != null ? realmGet$EXTRA_CARD_NUMBER() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_CARD_EXPIRY:");
        stringBuilder.append(realmGet$EXTRA_CARD_EXPIRY() != null ? realmGet$EXTRA_CARD_EXPIRY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_CARD_CVV:");
        stringBuilder.append(realmGet$EXTRA_CARD_CVV() != null ? realmGet$EXTRA_CARD_CVV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_RES_LOGO:");
        stringBuilder.append(realmGet$EXTRA_RES_LOGO());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ADDRESS1:");
        stringBuilder.append(realmGet$ADDRESS1() != null ? realmGet$ADDRESS1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ADDRESS2:");
        stringBuilder.append(realmGet$ADDRESS2() != null ? realmGet$ADDRESS2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_CITY:");
        stringBuilder.append(realmGet$EXTRA_CITY() != null ? realmGet$EXTRA_CITY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_STATE:");
        stringBuilder.append(realmGet$EXTRA_STATE() != null ? realmGet$EXTRA_STATE() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_ZIP:");
        stringBuilder.append(realmGet$EXTRA_ZIP() != null ? realmGet$EXTRA_ZIP() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EXTRA_COUNTRY:");
        stringBuilder.append(realmGet$EXTRA_COUNTRY() != null ? realmGet$EXTRA_COUNTRY() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cc_owner:");
        stringBuilder.append(realmGet$cc_owner() != null ? realmGet$cc_owner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sttokcia:");
        stringBuilder.append(realmGet$sttokcia() != null ? realmGet$sttokcia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stripe_v_status:");
        stringBuilder.append(realmGet$stripe_v_status());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CCRealmProxy aCC = (CCRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCC.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCC.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCC.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
