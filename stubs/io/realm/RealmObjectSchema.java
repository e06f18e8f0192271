package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Realm database engine (its native library can't load here): one class's fields by name. */
public class RealmObjectSchema {

    private final RealmSchema schema;
    private String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(RealmSchema schema, String className) {
        this.schema = schema;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        fields.put(newFieldName, fields.remove(currentFieldName));
        return this;
    }

    public RealmObjectSchema setClassName(String className) {
        schema.classes.remove(this.className);
        this.className = className;
        schema.classes.put(className, this);
        return this;
    }
}
