package app.db.schema

/**
 * Both versions go straight to the superclass; statements stays readable as a property.
 */
class SqlMigration(val statements: List<String>, extra: List<String>, startVersion: Int, endVersion: Int) :
    v.a0.w.a(startVersion, endVersion)
