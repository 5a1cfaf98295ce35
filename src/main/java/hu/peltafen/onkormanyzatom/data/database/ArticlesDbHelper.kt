/*
 * Maps the articles and article_categories SQLite tables to Article and Category objects and
 * writes fetched articles back. Readers query rows newest first by created and build each object
 * column by column, turning the comma-joined images column into a list and the seconds-based
 * created column into a Date. Writes run in one transaction: categories are upserted first, then
 * for each category the stored and incoming articles are merged, written and trimmed to that
 * category's ten newest rows. Reads that attach a category expect that category row to exist
 * already.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import android.database.DatabaseUtils
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.Article.Category
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getInt
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList
import java.util.Date

// Reads a column as the requested type; unsupported types are rejected.
private inline fun <reified T : Any> Cursor.getValue(columnName: String): T {
    // The column is looked up by name on each call, so a loop over many rows repeats the lookup
    // for every field.
    val columnIndex = getColumnIndex(columnName)
    // The branch is chosen from the reified type argument at compile time. Boolean is true only
    // for a stored 1, so 2 or -1 read as false.
    return when (T::class) {
        Int::class -> getInt(columnIndex) as T
        Long::class -> getLong(columnIndex) as T
        Float::class -> getFloat(columnIndex) as T
        Double::class -> getDouble(columnIndex) as T
        Boolean::class -> (getInt(columnIndex) == 1) as T
        String::class -> getString(columnIndex) as T
        Short::class -> getShort(columnIndex) as T
        else -> throw IllegalArgumentException(
            "not defined type: ${T::class.java.canonicalName} for column: ${getColumnName(columnIndex)}"
        )
    }
}

object ArticlesDbHelper {
    /**
     * Synchronized on the ArticlesDbHelper object, so concurrent callers take turns getting the
     * database instance.
     */
    @Synchronized
    private fun getDb() = Database.instance

    /**
     * A null category becomes a null id, which picks the all-categories branch of the overload
     * below.
     */
    fun getArticles(category: Category? = null) = getArticles(category?.id)

    /**
     * Returns at most 10 articles, newest first. A null id or -1 reads across all categories, and
     * any other id reads only that category.
     */
    fun getArticles(categoryId: Int? = null): List<Article> {
        // -1 stands for all categories
        if (categoryId != null && categoryId != -1) {
            // The category row must exist; if getArticleCategory finds none, the !! throws a
            // NullPointerException before the query runs.
            val category = getArticleCategory(categoryId)!!

            return getDb().readableDatabase.query(
                "articles",
                null,
                "category_id=?",
                arrayOf(category.id.toString()),
                orderBy = "created DESC",
                limit = "10"
            ).useAsList {
                it.run {
                    // Images are stored as one comma-joined string, so "a,b" becomes the list [a,
                    // b]. A null column gives an empty list below.
                    val content = getStringOrNull("images")
                        ?.split(",")
                    // created holds seconds, so it is multiplied by 1000 for Date's milliseconds;
                    // 1500 becomes 1500000. A missing type defaults to "NEWS".
                    Article(
                        getValue<Long>("id"),
                        getValue<String>("title"),
                        getStringOrNull("lead"),
                        getStringOrNull("headline_image"),
                        getStringOrNull("thumbnail"),
                        getStringOrNull("article"),
                        Date(getLong("created") * 1000),
                        getStringOrNull("type") ?: "NEWS",
                        getStringOrNull("youtube_link"),
                        getStringOrNull("link"),
                        content?.toList() ?: listOf(),
                        categoryId,
                        category
                    )
                }
            }
        }

        val db = getDb().readableDatabase
        // Categories are loaded once up front, so each row's category is matched in memory instead
        // of with one query per row.
        val categories = getArticleCategories()

        return db.query(
            "articles",
            orderBy = "created DESC",
            limit = "10"
        ).useAsList {
            it.run {
                val content = getStringOrNull("images")
                    ?.split(",")
                // The id is read once and used both as the article's categoryId and to find its
                // Category.
                val categoryId = getInt("category_id")
                // first throws NoSuchElementException if a row's category_id has no matching row
                // in article_categories.
                Article(
                    getValue<Long>("id"),
                    getValue<String>("title"),
                    getStringOrNull("lead"),
                    getStringOrNull("headline_image"),
                    getStringOrNull("thumbnail"),
                    getStringOrNull("article"),
                    Date(getLong("created") * 1000),
                    getStringOrNull("type") ?: "NEWS",
                    getStringOrNull("youtube_link"),
                    getStringOrNull("link"),
                    content?.toList() ?: listOf(),
                    categoryId,
                    categories.first { category -> category.id == categoryId }
                )
            }
        }
    }

    /**
     * Reads only the single newest article and resolves its category with a separate query.
     */
    fun getLatestArticle() = getDb().readableDatabase.query(
        "articles",
        orderBy = "created DESC",
        limit = "1"
    ).forFirstRow {
        it.run {
            val content = getStringOrNull("images")?.split(",")
            // A missing category row makes the !! throw, as in the filtered branch of getArticles.
            val category = getArticleCategory(getValue<Int>("category_id"))!!
            Article(
                getValue<Long>("id"),
                getValue<String>("title"),
                getStringOrNull("lead"),
                getStringOrNull("headline_image"),
                getStringOrNull("thumbnail"),
                getStringOrNull("article"),
                Date(getLong("created") * 1000),
                getStringOrNull("type") ?: "NEWS",
                getStringOrNull("youtube_link"),
                getStringOrNull("link"),
                content?.toList() ?: listOf(),
                getValue<Int>("category_id"),
                category
            )
        }
    }

    /**
     * Reads every category row with no filter or ordering. The all-categories branch of
     * getArticles uses it for lookups.
     */
    fun getArticleCategories() = getDb().readableDatabase.query("article_categories").useAsList {
        it.run {
            Category(
                getValue<Int>("id"),
                getValue<String>("name"),
                getStringOrNull("text_color"),
                getStringOrNull("background_color")
            )
        }
    }

    /**
     * The id is bound as a string argument to the id=? selection and not written into the SQL
     * text.
     */
    fun getArticleCategory(id: Int) = getDb().readableDatabase.query(
        "article_categories",
        null,
        "id=?",
        arrayOf("$id"),
        limit = "1"
    ).forFirstRow {
        it.run {
            Category(
                getValue<Int>("id"),
                getValue<String>("name"),
                getStringOrNull("text_color"),
                getStringOrNull("background_color")
            )
        }
    }

    /**
     * An empty list returns early, before any transaction is opened.
     */
    fun updateArticles(articles: List<Article>) {
        if (articles.isEmpty()) return

        // Incoming articles are grouped by categoryId, so each category is merged and trimmed
        // once. A null categoryId gets its own group.
        val categories = mutableMapOf<Int?, MutableList<Article>>()
        articles.forEach { article ->
            categories.getOrPut(article.categoryId) { mutableListOf() }.add(article)
        }

        // Category upserts, article writes and trimming share one transaction, so an exception
        // anywhere undoes all of them.
        getDb().writableDatabase.run {
            beginTransaction()
            try {
                // Categories are written first, so the article rows written next refer to
                // categories that already exist.
                updateCategoriesByArticles(articles)

                // Stored and incoming articles are combined and sorted through Article's own
                // ordering. The sorted set also drops entries that this ordering treats as equal.
                categories.forEach { category ->
                    (getArticles(category.key) + category.value)
                        .toSortedSet()
                        .reversed()
                        .get(0..10)
                        .forEach { article ->
                            val images = if (article.images.isNullOrEmpty()) null else article.images.joinToString(",")

                            insert(
                                "articles", 5,
                                "id" to article.id,
                                "title" to article.title,
                                "lead" to article.lead,
                                "headline_image" to article.headlineImage,
                                "thumbnail" to article.thumbnail,
                                "article" to article.article,
                                "created" to article.timestamp,
                                "type" to article.type,
                                "youtube_link" to article.youtubeLink,
                                "link" to article.link,
                                "images" to images,
                                "category_id" to article.categoryId
                            )
                        }

                    // The count is taken after the inserts, so it covers both old and new rows of
                    // this category.
                    val articlesCount = DatabaseUtils.queryNumEntries(
                        this,
                        "articles",
                        "category_id=?",
                        arrayOf(category.key.toString())
                    ).toInt()

                    // At 10 rows or fewer there is nothing to trim, and the loop moves on to the
                    // next category.
                    if (articlesCount <= 10) return@forEach

                    // only the 10 newest articles of a category are kept
                    val diff = articlesCount - 10
                    if (diff <= 0) return@forEach

                    // The subquery sorts ascending by created, so it picks the oldest rows. With
                    // 13 rows, diff is 3 and the 3 oldest ids are chosen.
                    val ids = rawQuery(
                        "SELECT id FROM articles WHERE " +
                                "id IN (SELECT id FROM " +
                                "articles WHERE category_id = ${category.key} " +
                                "ORDER BY created LIMIT $diff)",
                        null
                    ).useAsList { it.getLong("id") }

                    // One "?" placeholder is built per id and joined with ", ", and the ids are
                    // bound as string arguments.
                    delete("articles", "id IN (${ids.joinToString { "?" }})", ids.map { it.toString() }.toTypedArray())
                }

                // The transaction is marked successful only after every category has been handled.
                // Without this mark, endTransaction rolls everything back.
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Takes the category from each article. Duplicates are removed later by distinct in
     * updateCategories.
     */
    fun updateCategoriesByArticles(articles: List<Article>) = updateCategories(articles.map { it.category })

    /**
     * When called inside updateArticles, this transaction is nested in the outer one, so nothing
     * is committed until the outer transaction ends.
     */
    fun updateCategories(categories: List<Category>) {
        getDb().writableDatabase.run {
            beginTransaction()
            try {
                // distinct relies on Category equality, so identical categories are written only
                // once.
                categories.distinct().forEach {
                    insert(
                        "article_categories", 5,
                        "id" to it.id,
                        "name" to it.name,
                        "text_color" to it.textColor,
                        "background_color" to it.backgroundColor
                    )
                }

                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
}
