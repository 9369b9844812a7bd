/*
 * Holds the SQL that builds an app database with fifteen tables and a matching expected
 * description of each, for Room's open helper. createAllTables runs the CREATE statements on the
 * given database and records an identity hash in room_master_table. onValidateSchema builds a
 * TableInfo for each table from hand-written columns, foreign keys and indices, and compares it
 * with TableInfo.read of the same table on disk. The two methods share no state, so every column,
 * key, index and foreign key is written twice: once in SQL and once as expected metadata.
 * Validation checks the tables in creation order and stops at the first one that differs.
 */
package app.db.schema;

import com.sellenia.edlock.data.local.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Open-helper delegate of the app database: creates the tables and checks
 * the tables found on disk against the expected schema.
 */
public abstract class SchemaCallback extends RoomOpenHelper.Delegate
{
    /**
     * Held as final, so it stays the instance given to the constructor for the whole life of this
     * delegate.
     */
    public final AppDatabase_Impl database;

    /**
     * Both arguments are stored without checks: version goes to the Room delegate base and
     * database goes to the field above.
     */
    public SchemaCallback(AppDatabase_Impl database, int version){

        // The Room delegate keeps this number as the schema version. Room compares it with the
        // version recorded in the database file to choose between creating the tables, migrating
        // them or simply opening them.
        super(version);
        this.database = database;

    }

    // Creates every table and index, then stores the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves a table that is already present exactly as it is, columns and rows
        // alike. Running this method again never changes an older table layout; only the
        // comparison in onValidateSchema can reveal a difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locked` (`package_name` TEXT NOT NULL, `last_locked` INTEGER, `is_finished_quiz` INTEGER NOT NULL, `delay` INTEGER, `launch_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        // userID is a TEXT primary key, so it is not a rowid alias, and it is NOT NULL that
        // rejects a null key. status has no NOT NULL and may hold NULL, which matches false in its
        // expected column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player` (`userID` TEXT NOT NULL, `players` TEXT NOT NULL, `status` INTEGER, PRIMARY KEY(`userID`))");
        // set and order are SQL keywords, so the backticks are what let these column names parse;
        // unquoted order would be a syntax error. Of the twelve columns, available_inputs and
        // voice_attempts are the only ones that may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`question_id` INTEGER NOT NULL, `previous_results` TEXT NOT NULL, `set` TEXT NOT NULL, `hint` TEXT NOT NULL, `text` TEXT NOT NULL, `user_id` TEXT NOT NULL, `player_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `immutable_id` TEXT NOT NULL, `voice_language` TEXT NOT NULL, `available_inputs` TEXT, `voice_attempts` INTEGER, PRIMARY KEY(`question_id`))");
        // Must run after the question table exists. Being UNIQUE, it rejects a second row with the
        // same order value: with a row at order 3 already present, a plain INSERT of another row
        // with order 3 fails on the constraint. NULL cannot slip past it because order is NOT
        // NULL.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_question_order` ON `question` (`order`)");
        // question_id here has no foreign key to question. The expected foreign-key set in onValidateSchema is
        // empty to match, and the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question_media` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `total_claps` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids above the largest one ever used, tracked in
        // sqlite_sequence, so ids are not reused. For example, with ids 1 to 5 inserted and 5 then
        // deleted, the next row without an id gets 6, not 5. index is a keyword and needs its
        // backticks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `index` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `correct` INTEGER NOT NULL)");
        // container_id is INTEGER PRIMARY KEY without NOT NULL, so a NULL insert also gets a
        // generated rowid here. Its entry in onValidateSchema carries false as the third argument to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `container_data` (`container_id` INTEGER, `display_name` TEXT, `container_type` INTEGER, `description` TEXT, `image_url` TEXT, `parent_id` INTEGER, `order` INTEGER NOT NULL, PRIMARY KEY(`container_id`))");
        // The primary key is topicId, the second column declared. Key position counts columns
        // within the PRIMARY KEY clause, not table order, so the expected topicId entry carries 1
        // while progress carries 0. Writing a second row with an existing topicId conflicts with
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`progress` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `topic` TEXT NOT NULL, PRIMARY KEY(`topicId`))");
        // Uses the same AUTOINCREMENT id pattern as answer, so id is declared without NOT NULL.
        // topicId and topicName may be NULL, while userID and playerID are required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievementsTopic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userID` TEXT NOT NULL, `playerID` TEXT NOT NULL, `topicId` INTEGER, `topicName` TEXT)");
        // Holds a single column that is also the primary key, so the table is a set of distinct
        // package names; inserting a name already present conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `newApplications` (`package_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        // player_id is the parent key of one of the two foreign keys in tip_usage_history. SQLite
        // requires a parent key to be a primary key or to carry a unique index, and the PRIMARY
        // KEY clause here meets that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_data` (`player_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` TEXT NOT NULL, `formatted_topic_name` TEXT NOT NULL, `is_main` INTEGER NOT NULL, PRIMARY KEY(`player_id`))");
        // tip_entity.id is the parent key of the other foreign key in tip_usage_history and meets
        // the same primary-key rule. Both parent tables are created before the table that
        // references them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tip_entity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `place` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Under NO ACTION, while SQLite enforces foreign keys, deleting or changing the key of a
        // tip_entity or player_data row that is still referenced here is rejected at the end of
        // the statement; nothing cascades. Both REFERENCES clauses have matching entries in the
        // expected foreign-key set in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tip_usage_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `player_id` INTEGER NOT NULL, `tip_id` INTEGER NOT NULL, FOREIGN KEY(`tip_id`) REFERENCES `tip_entity`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`player_id`) REFERENCES `player_data`(`player_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // order is quoted for the same keyword reason as in question. This table has no index on
        // order, so repeated order values are allowed here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `avatars` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Ten columns, all required except the AUTOINCREMENT id. time_asked is stored as TEXT, so
        // sorting by it compares strings, not numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answered_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `result` TEXT NOT NULL, `time_taken` INTEGER NOT NULL, `input` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `time_asked` TEXT NOT NULL, `question_set` TEXT NOT NULL, `answer_given` TEXT NOT NULL, `topic_name` TEXT NOT NULL, `parent_id` TEXT NOT NULL)");
        // The key is app_session_id, a TEXT column declared seventh, so it gets position 1 in the
        // expected columns while the other seven stay at 0. learner_id is the only INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answer_session` (`app` TEXT NOT NULL, `app_version` TEXT NOT NULL, `learner_id` INTEGER NOT NULL, `device_os` TEXT NOT NULL, `app_id` TEXT NOT NULL, `device_model` TEXT NOT NULL, `app_session_id` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`app_session_id`))");
        // Room's own bookkeeping table. It is created here but not listed in onValidateSchema, so
        // its layout is never compared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row: INSERT OR REPLACE overwrites the hash on every run
        // instead of adding rows. Room's open helper reads this value on later opens and compares
        // it with the hash it expects, so this literal has to change along with any change to the
        // tables above.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c20e0dbbe97979a451a60dccba9cc105')");
    }

    // Compares each table on disk with the expected one; the first mismatch is reported.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 5 equals the column count of locked. It only sizes the map and caps nothing, so
        // adding a column needs a new put, not a new number.
        HashMap<String, TableInfo.Column> lockedColumns = new HashMap<>(5);
        // Each entry repeats a column of the CREATE statement in createAllTables. A column declared NOT NULL
        // there has true as the third argument, and the primary-key column has 1 as the fourth
        // while all others have 0. The map key must equal the first argument. A repeated key would
        // replace the earlier entry and silently drop a column from the expected table.
        lockedColumns.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
        // last_locked is declared without NOT NULL, hence false; delay below is the same.
        lockedColumns.put("last_locked", new TableInfo.Column("last_locked", "INTEGER", false, 0, null, 1));
        lockedColumns.put("is_finished_quiz", new TableInfo.Column("is_finished_quiz", "INTEGER", true, 0, null, 1));
        lockedColumns.put("delay", new TableInfo.Column("delay", "INTEGER", false, 0, null, 1));
        lockedColumns.put("launch_name", new TableInfo.Column("launch_name", "TEXT", true, 0, null, 1));
        // Empty because locked declares no REFERENCES clause. A foreign key added to its SQL
        // without a matching entry here makes the two descriptions differ.
        HashSet<TableInfo.ForeignKey> lockedForeignKeys = new HashSet<>(0);
        // Empty because no index is created on locked; an index added in createAllTables needs an
        // entry here as well.
        HashSet<TableInfo.Index> lockedIndices = new HashSet<>(0);
        // Bundles the name and the three collections into one expected description, which the
        // comparison below checks through its equals method.
        TableInfo lockedExpected = new TableInfo("locked", lockedColumns, lockedForeignKeys, lockedIndices);
        // The table name must be identical here, in the expected object above and in the CREATE
        // statement in createAllTables.
        TableInfo lockedFound = TableInfo.read(_db, "locked");
        // Assigned only on a failing branch and returned straight away; a run in which every table
        // passes never reads it.
        StringBuilder message;
        // TableInfo.equals compares the table name, the columns, the foreign keys and, where both
        // sides carry them, the indices. The column map is keyed by name, so the order of the puts
        // above does not matter.
        if (!lockedExpected.equals(lockedFound)) {
            // The message opens with the table name and a class path in parentheses, followed by
            // the expected description.
            message = (new StringBuilder()).append("locked(com.sellenia.edlock.data.model.sources.local.LockedEntity).\n Expected:\n");
            // Returns at once with both descriptions, so the report names the first table that
            // differs and later tables are never read. Room's open helper turns a false result
            // into an error that carries this text.
            return new RoomOpenHelper.ValidationResult(false, message.append(lockedExpected).append("\n Found:\n").append(lockedFound).toString());
        } else {
            // Reached only once locked has matched. Each later table sits one else deeper, so the
            // checks run strictly in creation order.
            HashMap<String, TableInfo.Column> playerColumns = new HashMap<>(3);
            playerColumns.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
            playerColumns.put("players", new TableInfo.Column("players", "TEXT", true, 0, null, 1));
            // status is the nullable column of player, matching its SQL.
            playerColumns.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> playerForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> playerIndices = new HashSet<>(0);
            TableInfo playerExpected = new TableInfo("player", playerColumns, playerForeignKeys, playerIndices);
            TableInfo playerFound = TableInfo.read(_db, "player");
            if (!playerExpected.equals(playerFound)) {
                message = (new StringBuilder()).append("player(com.sellenia.edlock.data.model.sources.PlayerData).\n Expected:\n");
                return new RoomOpenHelper.ValidationResult(false, message.append(playerExpected).append("\n Found:\n").append(playerFound).toString());
            } else {
                // Twelve entries, one for each column of question.
                HashMap<String, TableInfo.Column> questionColumns = new HashMap<>(12);
                questionColumns.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
                questionColumns.put("previous_results", new TableInfo.Column("previous_results", "TEXT", true, 0, null, 1));
                questionColumns.put("set", new TableInfo.Column("set", "TEXT", true, 0, null, 1));
                questionColumns.put("hint", new TableInfo.Column("hint", "TEXT", true, 0, null, 1));
                questionColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                questionColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                questionColumns.put("player_id", new TableInfo.Column("player_id", "TEXT", true, 0, null, 1));
                // The keyword quoting belongs only to the SQL; the name given here is the bare
                // column name order.
                questionColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                questionColumns.put("immutable_id", new TableInfo.Column("immutable_id", "TEXT", true, 0, null, 1));
                questionColumns.put("voice_language", new TableInfo.Column("voice_language", "TEXT", true, 0, null, 1));
                // Nullable in the SQL, hence false; voice_attempts below is the same.
                questionColumns.put("available_inputs", new TableInfo.Column("available_inputs", "TEXT", false, 0, null, 1));
                questionColumns.put("voice_attempts", new TableInfo.Column("voice_attempts", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> questionForeignKeys = new HashSet<>(0);
                // Capacity 1 for the single index on this table.
                HashSet<TableInfo.Index> questionIndices = new HashSet<>(1);
                // This entry mirrors the UNIQUE INDEX statement in createAllTables. The index name, true for
                // UNIQUE and the single column `order` must stay in step with that statement.
                questionIndices.add(new TableInfo.Index("index_question_order", true, Arrays.asList("order")));
                TableInfo questionExpected = new TableInfo("question", questionColumns, questionForeignKeys, questionIndices);
                // The found description includes the indices read from the table, so it matches
                // only if createAllTables actually created index_question_order.
                TableInfo questionFound = TableInfo.read(_db, "question");
                if (!questionExpected.equals(questionFound)) {
                    message = (new StringBuilder()).append("question(com.sellenia.edlock.data.model.sources.local.question.QuestionEntity).\n Expected:\n");
                    return new RoomOpenHelper.ValidationResult(false, message.append(questionExpected).append("\n Found:\n").append(questionFound).toString());
                } else {
                    // Six columns, all NOT NULL, with id as the key.
                    HashMap<String, TableInfo.Column> mediaColumns = new HashMap<>(6);
                    mediaColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    mediaColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                    mediaColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                    mediaColumns.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
                    mediaColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                    mediaColumns.put("total_claps", new TableInfo.Column("total_claps", "INTEGER", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> mediaForeignKeys = new HashSet<>(0);
                    HashSet<TableInfo.Index> mediaIndices = new HashSet<>(0);
                    TableInfo mediaExpected = new TableInfo("question_media", mediaColumns, mediaForeignKeys, mediaIndices);
                    TableInfo mediaFound = TableInfo.read(_db, "question_media");
                    if (!mediaExpected.equals(mediaFound)) {
                        message = (new StringBuilder()).append("question_media(com.sellenia.edlock.data.model.sources.local.question.QuestionMediaEntity).\n Expected:\n");
                        return new RoomOpenHelper.ValidationResult(false, message.append(mediaExpected).append("\n Found:\n").append(mediaFound).toString());
                    } else {
                        HashMap<String, TableInfo.Column> answerColumns = new HashMap<>(5);
                        // false with position 1: answer declares id INTEGER PRIMARY KEY
                        // AUTOINCREMENT without NOT NULL, so the column reads back as nullable.
                        // Writing true here would not match the table created above.
                        answerColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                        // index is the bare column name here; only the SQL needs it quoted.
                        answerColumns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                        answerColumns.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
                        answerColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                        answerColumns.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> answerForeignKeys = new HashSet<>(0);
                        HashSet<TableInfo.Index> answerIndices = new HashSet<>(0);
                        TableInfo answerExpected = new TableInfo("answer", answerColumns, answerForeignKeys, answerIndices);
                        TableInfo answerFound = TableInfo.read(_db, "answer");
                        if (!answerExpected.equals(answerFound)) {
                            message = (new StringBuilder()).append("answer(com.sellenia.edlock.data.model.sources.local.question.QuestionAnswerEntity).\n Expected:\n");
                            return new RoomOpenHelper.ValidationResult(false, message.append(answerExpected).append("\n Found:\n").append(answerFound).toString());
                        } else {
                            // Seven columns, of which only order is NOT NULL.
                            HashMap<String, TableInfo.Column> containerColumns = new HashMap<>(7);
                            containerColumns.put("container_id", new TableInfo.Column("container_id", "INTEGER", false, 1, null, 1));
                            containerColumns.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
                            containerColumns.put("container_type", new TableInfo.Column("container_type", "INTEGER", false, 0, null, 1));
                            containerColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                            containerColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                            containerColumns.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, 1));
                            // The only true in this table, since order alone carries NOT NULL; the
                            // six others, container_id included, are false.
                            containerColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                            HashSet<TableInfo.ForeignKey> containerForeignKeys = new HashSet<>(0);
                            HashSet<TableInfo.Index> containerIndices = new HashSet<>(0);
                            TableInfo containerExpected = new TableInfo("container_data", containerColumns, containerForeignKeys, containerIndices);
                            TableInfo containerFound = TableInfo.read(_db, "container_data");
                            if (!containerExpected.equals(containerFound)) {
                                message = (new StringBuilder()).append("container_data(com.sellenia.edlock.data.model.sources.local.container.ContainerData).\n Expected:\n");
                                return new RoomOpenHelper.ValidationResult(false, message.append(containerExpected).append("\n Found:\n").append(containerFound).toString());
                            } else {
                                // Three columns, all NOT NULL.
                                HashMap<String, TableInfo.Column> progressColumns = new HashMap<>(3);
                                progressColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                                // topicId, not the first column progress, is the key, so it alone
                                // has 1.
                                progressColumns.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 1, null, 1));
                                progressColumns.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, 1));
                                HashSet<TableInfo.ForeignKey> progressForeignKeys = new HashSet<>(0);
                                HashSet<TableInfo.Index> progressIndices = new HashSet<>(0);
                                TableInfo progressExpected = new TableInfo("progress", progressColumns, progressForeignKeys, progressIndices);
                                TableInfo progressFound = TableInfo.read(_db, "progress");
                                if (!progressExpected.equals(progressFound)) {
                                    message = (new StringBuilder()).append("progress(com.sellenia.edlock.data.model.sources.TopicProgressItem).\n Expected:\n");
                                    return new RoomOpenHelper.ValidationResult(false, message.append(progressExpected).append("\n Found:\n").append(progressFound).toString());
                                } else {
                                    // Five columns behind an AUTOINCREMENT id.
                                    HashMap<String, TableInfo.Column> achievementsColumns = new HashMap<>(5);
                                    // The AUTOINCREMENT key is declared without NOT NULL, hence
                                    // false with position 1.
                                    achievementsColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                                    achievementsColumns.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, 1));
                                    achievementsColumns.put("playerID", new TableInfo.Column("playerID", "TEXT", true, 0, null, 1));
                                    // topicId and topicName are nullable here, unlike
                                    // progress.topicId, which is a NOT NULL key.
                                    achievementsColumns.put("topicId", new TableInfo.Column("topicId", "INTEGER", false, 0, null, 1));
                                    achievementsColumns.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, 1));
                                    HashSet<TableInfo.ForeignKey> achievementsForeignKeys = new HashSet<>(0);
                                    HashSet<TableInfo.Index> achievementsIndices = new HashSet<>(0);
                                    TableInfo achievementsExpected = new TableInfo("achievementsTopic", achievementsColumns, achievementsForeignKeys, achievementsIndices);
                                    TableInfo achievementsFound = TableInfo.read(_db, "achievementsTopic");
                                    if (!achievementsExpected.equals(achievementsFound)) {
                                        message = (new StringBuilder()).append("achievementsTopic(com.sellenia.edlock.data.model.sources.local.MasteredTopicsItemEntity).\n Expected:\n");
                                        return new RoomOpenHelper.ValidationResult(false, message.append(achievementsExpected).append("\n Found:\n").append(achievementsFound).toString());
                                    } else {
                                        // The smallest table: one column, which is also the key.
                                        HashMap<String, TableInfo.Column> newAppsColumns = new HashMap<>(1);
                                        newAppsColumns.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, 1));
                                        HashSet<TableInfo.ForeignKey> newAppsForeignKeys = new HashSet<>(0);
                                        HashSet<TableInfo.Index> newAppsIndices = new HashSet<>(0);
                                        TableInfo newAppsExpected = new TableInfo("newApplications", newAppsColumns, newAppsForeignKeys, newAppsIndices);
                                        TableInfo newAppsFound = TableInfo.read(_db, "newApplications");
                                        if (!newAppsExpected.equals(newAppsFound)) {
                                            message = (new StringBuilder()).append("newApplications(com.sellenia.edlock.data.model.sources.local.NewAppEntity).\n Expected:\n");
                                            return new RoomOpenHelper.ValidationResult(false, message.append(newAppsExpected).append("\n Found:\n").append(newAppsFound).toString());
                                        } else {
                                            // Six required columns with player_id as the key.
                                            // player_id is also the parent key of a foreign key in
                                            // tip_usage_history, so renaming it must also reach
                                            // that REFERENCES clause and the foreign-key entry
                                            // checked there.
                                            HashMap<String, TableInfo.Column> playerDataColumns = new HashMap<>(6);
                                            playerDataColumns.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 1, null, 1));
                                            playerDataColumns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                                            playerDataColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                            playerDataColumns.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
                                            playerDataColumns.put("formatted_topic_name", new TableInfo.Column("formatted_topic_name", "TEXT", true, 0, null, 1));
                                            playerDataColumns.put("is_main", new TableInfo.Column("is_main", "INTEGER", true, 0, null, 1));
                                            HashSet<TableInfo.ForeignKey> playerDataForeignKeys = new HashSet<>(0);
                                            HashSet<TableInfo.Index> playerDataIndices = new HashSet<>(0);
                                            TableInfo playerDataExpected = new TableInfo("player_data", playerDataColumns, playerDataForeignKeys, playerDataIndices);
                                            TableInfo playerDataFound = TableInfo.read(_db, "player_data");
                                            if (!playerDataExpected.equals(playerDataFound)) {
                                                message = (new StringBuilder()).append("player_data(com.sellenia.edlock.data.model.sources.local.PlayerLocalEntity).\n Expected:\n");
                                                return new RoomOpenHelper.ValidationResult(false, message.append(playerDataExpected).append("\n Found:\n").append(playerDataFound).toString());
                                            } else {
                                                // Three required columns. id is the other parent key
                                                // referenced from tip_usage_history.
                                                HashMap<String, TableInfo.Column> tipColumns = new HashMap<>(3);
                                                tipColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                tipColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                                tipColumns.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, 1));
                                                HashSet<TableInfo.ForeignKey> tipForeignKeys = new HashSet<>(0);
                                                HashSet<TableInfo.Index> tipIndices = new HashSet<>(0);
                                                TableInfo tipExpected = new TableInfo("tip_entity", tipColumns, tipForeignKeys, tipIndices);
                                                TableInfo tipFound = TableInfo.read(_db, "tip_entity");
                                                if (!tipExpected.equals(tipFound)) {
                                                    message = (new StringBuilder()).append("tip_entity(com.sellenia.edlock.data.model.sources.local.TipEntity).\n Expected:\n");
                                                    return new RoomOpenHelper.ValidationResult(false, message.append(tipExpected).append("\n Found:\n").append(tipFound).toString());
                                                } else {
                                                    // Three columns: the AUTOINCREMENT id plus the two
                                                    // columns that reference other tables.
                                                    HashMap<String, TableInfo.Column> tipUsageColumns = new HashMap<>(3);
                                                    tipUsageColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                                                    tipUsageColumns.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 0, null, 1));
                                                    tipUsageColumns.put("tip_id", new TableInfo.Column("tip_id", "INTEGER", true, 0, null, 1));
                                                    // Capacity 2, one for each REFERENCES clause in the
                                                    // SQL.
                                                    HashSet<TableInfo.ForeignKey> tipUsageForeignKeys = new HashSet<>(2);
                                                    // The arguments are the referenced table, the ON
                                                    // DELETE and ON UPDATE actions, the local columns
                                                    // and the referenced columns. The two lists pair up
                                                    // by position, so tip_id maps to tip_entity.id.
                                                    // Changing either action in only one of the two
                                                    // places makes the descriptions differ.
                                                    tipUsageForeignKeys.add(new TableInfo.ForeignKey("tip_entity", "NO ACTION", "NO ACTION", Arrays.asList("tip_id"), Arrays.asList("id")));
                                                    // player_id maps to player_data.player_id. The names
                                                    // are equal on both sides, but each list still has
                                                    // to be given.
                                                    tipUsageForeignKeys.add(new TableInfo.ForeignKey("player_data", "NO ACTION", "NO ACTION", Arrays.asList("player_id"), Arrays.asList("player_id")));
                                                    // No index is declared on tip_id or player_id, so
                                                    // the expected index set stays empty.
                                                    HashSet<TableInfo.Index> tipUsageIndices = new HashSet<>(0);
                                                    TableInfo tipUsageExpected = new TableInfo("tip_usage_history", tipUsageColumns, tipUsageForeignKeys, tipUsageIndices);
                                                    TableInfo tipUsageFound = TableInfo.read(_db, "tip_usage_history");
                                                    if (!tipUsageExpected.equals(tipUsageFound)) {
                                                        message = (new StringBuilder()).append("tip_usage_history(com.sellenia.edlock.data.model.sources.local.TipUsageHistoryEntity).\n Expected:\n");
                                                        return new RoomOpenHelper.ValidationResult(false, message.append(tipUsageExpected).append("\n Found:\n").append(tipUsageFound).toString());
                                                    } else {
                                                        // Three required columns. order has no index here,
                                                        // unlike in question.
                                                        HashMap<String, TableInfo.Column> avatarsColumns = new HashMap<>(3);
                                                        avatarsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                        avatarsColumns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                                                        avatarsColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                                                        HashSet<TableInfo.ForeignKey> avatarsForeignKeys = new HashSet<>(0);
                                                        HashSet<TableInfo.Index> avatarsIndices = new HashSet<>(0);
                                                        TableInfo avatarsExpected = new TableInfo("avatars", avatarsColumns, avatarsForeignKeys, avatarsIndices);
                                                        TableInfo avatarsFound = TableInfo.read(_db, "avatars");
                                                        if (!avatarsExpected.equals(avatarsFound)) {
                                                            message = (new StringBuilder()).append("avatars(com.sellenia.edlock.data.model.sources.local.Avatar).\n Expected:\n");
                                                            return new RoomOpenHelper.ValidationResult(false, message.append(avatarsExpected).append("\n Found:\n").append(avatarsFound).toString());
                                                        } else {
                                                            // Ten entries, all required except the AUTOINCREMENT
                                                            // id, which is false.
                                                            HashMap<String, TableInfo.Column> answeredColumns = new HashMap<>(10);
                                                            answeredColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                                                            answeredColumns.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
                                                            answeredColumns.put("time_taken", new TableInfo.Column("time_taken", "INTEGER", true, 0, null, 1));
                                                            answeredColumns.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, 1));
                                                            answeredColumns.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
                                                            answeredColumns.put("time_asked", new TableInfo.Column("time_asked", "TEXT", true, 0, null, 1));
                                                            answeredColumns.put("question_set", new TableInfo.Column("question_set", "TEXT", true, 0, null, 1));
                                                            answeredColumns.put("answer_given", new TableInfo.Column("answer_given", "TEXT", true, 0, null, 1));
                                                            answeredColumns.put("topic_name", new TableInfo.Column("topic_name", "TEXT", true, 0, null, 1));
                                                            // TEXT as in the SQL. Each expected type follows its
                                                            // own table's declaration, not that of a column with
                                                            // the same name in another table.
                                                            answeredColumns.put("parent_id", new TableInfo.Column("parent_id", "TEXT", true, 0, null, 1));
                                                            HashSet<TableInfo.ForeignKey> answeredForeignKeys = new HashSet<>(0);
                                                            HashSet<TableInfo.Index> answeredIndices = new HashSet<>(0);
                                                            TableInfo answeredExpected = new TableInfo("answered_item", answeredColumns, answeredForeignKeys, answeredIndices);
                                                            TableInfo answeredFound = TableInfo.read(_db, "answered_item");
                                                            if (!answeredExpected.equals(answeredFound)) {
                                                                message = (new StringBuilder()).append("answered_item(com.sellenia.edlock.data.model.sources.local.answer.AnsweredEntity).\n Expected:\n");
                                                                return new RoomOpenHelper.ValidationResult(false, message.append(answeredExpected).append("\n Found:\n").append(answeredFound).toString());
                                                            } else {
                                                                // Eight columns, all required.
                                                                HashMap<String, TableInfo.Column> sessionColumns = new HashMap<>(8);
                                                                sessionColumns.put("app", new TableInfo.Column("app", "TEXT", true, 0, null, 1));
                                                                sessionColumns.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, 1));
                                                                sessionColumns.put("learner_id", new TableInfo.Column("learner_id", "INTEGER", true, 0, null, 1));
                                                                sessionColumns.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, 1));
                                                                sessionColumns.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0, null, 1));
                                                                sessionColumns.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, 1));
                                                                // The key sits seventh among the columns, yet it is
                                                                // the only entry with 1.
                                                                sessionColumns.put("app_session_id", new TableInfo.Column("app_session_id", "TEXT", true, 1, null, 1));
                                                                sessionColumns.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, 1));
                                                                HashSet<TableInfo.ForeignKey> sessionForeignKeys = new HashSet<>(0);
                                                                HashSet<TableInfo.Index> sessionIndices = new HashSet<>(0);
                                                                TableInfo sessionExpected = new TableInfo("answer_session", sessionColumns, sessionForeignKeys, sessionIndices);
                                                                TableInfo sessionFound = TableInfo.read(_db, "answer_session");
                                                                if (!sessionExpected.equals(sessionFound)) {
                                                                    message = (new StringBuilder()).append("answer_session(com.sellenia.edlock.data.model.sources.local.answer.AnswerSessionEntity).\n Expected:\n");
                                                                    return new RoomOpenHelper.ValidationResult(false, message.append(sessionExpected).append("\n Found:\n").append(sessionFound).toString());
                                                                } else {
                                                                    // Reached only after all fifteen tables have
                                                                    // matched. A true result carries no message, hence
                                                                    // the null.
                                                                    return new RoomOpenHelper.ValidationResult(true, (String)null);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
