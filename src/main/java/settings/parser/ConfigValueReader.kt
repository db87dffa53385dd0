/*
 * Reads typed values out of one configuration fragment, such as a bracketed header
 * `[pass="x",silent=true]` or a statement like `wifi.ssid="x"`. Most getters call findValue, which
 * finds a start delimiter (optionally after a case-insensitive key name) and an end delimiter and
 * returns the raw slice; the getter then strips whitespace and converts it. For named lookups with
 * a String default, findValue first runs validateValue, whose IllegalArgumentException is the only
 * exception it lets escape. Numeric parse failures are recorded with App as an ERROR
 * SettingResult, logged, and turned into null.
 */
package settings.parser

import app.settings.LogLevel
import app.settings.SettingResult
import app.util.AppLog
import rs.device.configurator.App
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern

class ConfigValueReader(private val content: String){
    private val stripRegex = "\\s".toRegex()
    /**
     * Matches a quote with a character on each side, that is, a quote inside a value rather than
     * at either end.
     */
    private val invalidCharPattern = "(?<=.)\"(?=.)"

    /**
     * The slice runs from after the first quote to the next `",` or quote, so `name="abc",x=1`
     * gives `abc`; the strip below only acts if the slice itself is still quoted.
     */
    fun getQuotedValue(): String? {
        return findValue('\"', charArrayOf('\"'), null, "")?.toString()?.let { value ->
            if (value.first() == '"' && value.last() == '"') {
                return@let value.substring(1, value.lastIndex)
            }
            return@let value
        }
    }

    /**
     * The slice runs from the first `=` to the first `,`, else `]`, else the end; for `level = 5
     * ]` it is ` 5 ` and parses to 5. A missing `=` returns null without a report. getLongValue
     * and getFloat work the same way.
     */
    fun getIntValue(): Int? {
        return try {
            findValue('=', charArrayOf(',', ']'), null, 0)?.toString()?.replace(stripRegex, "")?.lowercase()?.toInt()
        } catch (e: Exception) {
            App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: ${content.replace("\n", "")}", 0))
            AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: ${content.replace("\n", "")}")
            null
        }
    }

    fun getLongValue(): Long? {
        return try {
            findValue('=', charArrayOf(',', ']'), null, null)?.toString()?.replace(stripRegex, "")?.lowercase()?.toLong()
        }catch (e: Exception){
            App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: ${content.replace("\n", "")}", 0))
            AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: ${content.replace("\n", "")}")
            null
        }
    }

    fun getFloat(): Float? {
        return try {
            findValue('=', charArrayOf(',', ']'), null, null)?.toString()?.replace(stripRegex, "")?.lowercase()?.toFloat()
        } catch (e: Exception) {
            App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: ${content.replace("\n", "")}", 0))
            AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: ${content.replace("\n", "")}")
            null
        }
    }

    /**
     * Only the exact lowercase words true and false are accepted; any other slice, including a
     * missing one, is reported and gives null.
     */
    fun getBooleanValue(): Boolean? {
        val value = findValue('=', charArrayOf(',', ']'), null, false)?.toString()?.replace(stripRegex, "")
        if(value == "true" || value == "false") return value == "true"
        App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: ${content.replace("\n", "")}", 0))
        AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: $content")
        return null
    }
    /**
     * The first cut stops at the first `.` anywhere, else at `=`; if that slice holds a quote or
     * `=`, it reached into the value and the key is re-cut at `=`. Example: `volume="1.5"` first
     * gives `volume="1`, so the result is `volume`.
     */
    fun getKey(): String? {
        val value = findValue(null, charArrayOf('.', '='), null, null)?.toString()
        return if(value?.contains('\'') == true || value?.contains('\"') == true || value?.contains("=") == true){
            findValue(null, charArrayOf('='), null, null)?.toString()?.lowercase(Locale.ROOT)
        }else{
            value?.lowercase(Locale.ROOT)
        }
    }

    /**
     * Wraps the text between the first `.` and the next `=`, so `wifi.ssid="a"` yields a reader
     * over `ssid`.
     */
    fun getSubConfig(): ConfigValueReader? {
        return findValue('.', charArrayOf('='), null, null)?.toString()?.let { ConfigValueReader(it) }
    }

    /**
     * Entries shaped like `type("key","value")` inside the braces after extra go into an
     * insertion-ordered map; a repeated key overwrites the earlier one and unknown types are
     * skipped.
     */
    fun getExtras(): LinkedHashMap<String, Any>{
        val result = linkedMapOf<String, Any>()
        val extra = findValue('{', charArrayOf('}'), "extra", null)?.toString()
        extra?.split("),")?.forEach { extraItem ->
            val item = extraItem.replace(stripRegex, "")
            if (!item.contains("(")) return@forEach
            val type = item.substring(0, item.indexOf("("))
            val firstApostrophe = item.indexOf("\"")
            val secondApostrophe = item.indexOf("\"", firstApostrophe + 2)
            val key = item.substring(firstApostrophe + 1, secondApostrophe)
            val separator = item.indexOf(",")
            val firstValueApostrophe = separator + 2
            // Searching from separator + 3 skips the opening quote and one character; finding
            // nothing there means an empty value, whose closing quote sits at separator + 2.
            // Example: in `int("count","5"` the comma is at 11, so the value spans 13 to the quote
            // at 14, giving `5`.
            val lastApostrophe = if(item.indexOf("\"", separator + 3) == -1) item.indexOf("\"", firstValueApostrophe) else item.indexOf("\"", separator + 3)
            val value = item.substring(firstValueApostrophe, lastApostrophe)
            when(type){
                "int" -> {
                    try {
                        result[key] = value.toInt()
                    } catch (e: Exception){
                        App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: $item", 0))
                        AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: $item")
                    }
                }
                "long" -> {
                    try {
                        result[key] = value.toLong()
                    } catch (e: Exception){
                        App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: $item", 0))
                        AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: $item")
                    }
                }
                "string" -> {
                    try {
                        result[key] = value
                    } catch (e: Exception){ }
                }
                "boolean" -> {
                    try {
                        // toBoolean turns any text other than a case-insensitive true into false.
                        result[key] = value.toBoolean()
                    } catch (e: Exception){ }
                }
            }
        }
        return result
    }

    /**
     * Only acts when default is a String: the value after name must be wrapped in quotes with none
     * inside, or IllegalArgumentException is thrown.
     */
    fun validateValue(setting: String, name: String, default: Any?){
        if(default is String){
            val stripped = setting.lowercase(Locale.ROOT).replace(stripRegex, "")
            var valueObject = if(stripped.startsWith("[") && stripped.endsWith("]")){
                setting.lowercase(Locale.ROOT).replace(stripRegex, "")
            }else{
                setting.lowercase(Locale.ROOT).replace(stripRegex, "").substring(setting.lowercase(Locale.ROOT).replace(stripRegex, "").indexOf("="))
            }
            val valueIndex = valueObject.indexOf("${name}=")
            if(valueIndex != -1){
                valueObject = valueObject.substring(valueIndex + name.length + 1)
                // A missing `",` gives 0, which like -1 falls back to lastIndex and drops the last
                // character: in `[pass="abc"]` the rest `"abc"]` is cut to `"abc"`.
                val lastApostrophe = if(valueObject.startsWith("\"")) valueObject.indexOf("\",") + 1 else valueObject.indexOf(",")
                valueObject = valueObject.substring(0, if(lastApostrophe != -1 && lastApostrophe != 0) lastApostrophe else valueObject.lastIndex)

                if(valueObject.isNotEmpty()){
                    val apostropheMatcher = Pattern.compile(invalidCharPattern).matcher(valueObject)

                    if(!valueObject.startsWith("\"") || !valueObject.endsWith("\"") || apostropheMatcher.find()){
                        throw IllegalArgumentException("$setting Error type")
                    }
                }else if (setting.contains("$name=") && valueObject.isEmpty()) {
                    throw IllegalArgumentException("$setting Error type")
                }
            }else{
                valueObject = valueObject.substring(1)

                if(!valueObject.startsWith("\"") || !valueObject.endsWith("\"")){
                    throw IllegalArgumentException("$setting Error type")
                }
            }
        }
    }

    /**
     * Returns null when name is absent or its value is empty; otherwise accepts true or false in
     * any case and throws IllegalArgumentException for other text.
     */
    fun getBoolean(name: String): Boolean? {
        val valueString = findValue('=', charArrayOf(',', ']'), name, false)?.toString()?.replace(stripRegex, "")?.lowercase()
        val value = valueString?.toBooleanStrictOrNull()
        if(value == null && valueString?.isNotEmpty() == true) {
            throw IllegalArgumentException("\"$valueString\" value is not correct for boolean type")
        }

        return value
    }
    /**
     * For named quoted lookups findValue keeps both quotes, so with `[pass="abc",silent=true]` the
     * slice `"abc"` becomes `abc`.
     */
    fun getString(name: String): String? {
        return findValue('\"', charArrayOf('\"'), name, "")?.toString()?.let { value ->
            if (value.first() == '"' && value.last() == '"') {
                return@let value.substring(1, value.lastIndex)
            }
            return@let value
        }
    }

    /**
     * Like getIntValue, but the slice starts at the first `=` after name; getLong works the same
     * way.
     */
    fun getInt(name: String): Int? {
        return try {
            findValue('=', charArrayOf(',', ']'), name, 0)?.toString()?.replace(stripRegex, "")?.lowercase()?.toInt()
        } catch (e: Exception) {
            App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: ${content.replace("\n", "")}", 0))
            AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: ${content.replace("\n", "")}")
            null
        }
    }

    fun getLong(name: String): Long? {
        return try {
            findValue('=', charArrayOf(',', ']'), name, null)?.toString()?.replace(stripRegex, "")?.lowercase()?.toLong()
        } catch (e: Exception){
            App.addConfiguringFinishState(SettingResult("parser", LogLevel.ERROR, "Incorrect value! Check if the string is correct: ${content.replace("\n", "")}", 0))
            AppLog.logWarning("[Parser]: Incorrect value! Check if the string is correct: ${content.replace("\n", "")}")
            null
        }
    }

    /**
     * The start is the first character after name's first case-insensitive occurrence, the first
     * character when no name is given, or index 0 when character is null. The end is the first
     * `",` for quoted lookups, else the first of secondCharacters found in array order (so `,`
     * wins over an earlier `]`), else the end of content. Exceptions other than
     * IllegalArgumentException are printed and give null.
     */
    fun findValue(character: Char?, secondCharacters: CharArray, name: String?, default: Any?): String? {
        return try {
            var fromPosition: Int = if(name != null && character != null){
                if(content.contains(name, true)){
                    validateValue(content, name, default)
                    content.indexOf(character, content.indexOf(name, 0, true))
                }else return null
            }else if(character != null){
                content.indexOf(character, 0).let { if(it == -1) return null else it + 1 }
            }else 0

            // Named non-quote lookups skip the delimiter, while named quoted lookups keep the
            // opening quote. For getBoolean("silent") on `[pass="abc",silent=true]`, the `=` is at
            // 18, so the slice runs from 19 to the `]` at 23, giving `true`.
            fromPosition = if(name != null && (character == null || character != '"')){
                fromPosition + 1
            }else fromPosition

            var toPosition = if(character != null && character == '"') content.indexOf("\",", fromPosition + 1) else -1
            if(toPosition == -1){
                for (secondCharacter in secondCharacters) {
                    toPosition = content.indexOf(secondCharacter, fromPosition + 1)
                    if(toPosition != -1) break
                }
            }
            if(toPosition == -1){
                if (this.content.length <= 1) return null
                toPosition = this.content.length
            }
            val content = when {
                fromPosition == -1 -> return null
                else -> {
                    if (name != null && character != null && character == '\"') {
                        // named quoted values keep the closing quote
                        this.content.substring(fromPosition, toPosition + 1)
                    } else {
                        this.content.substring(fromPosition, toPosition)
                    }
                }
            }
            return content
        }catch (e: IllegalArgumentException){
            throw e
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    fun getContent(): String{
        return content
    }

    /**
     * Returns a reader over the first bracketed block, including any whitespace before it. This
     * happens only when the text, with byte order marks removed, starts with `#!DeviceConfig`
     * directly followed by that block, as in `#!DeviceConfig[pass="x"]`.
     */
    fun getDeviceConfigSection(): ConfigValueReader? {
        val content = this.content.replace("\uFEFF", "")
        val pattern = Pattern.compile("\\s*\\[[^\\]]*\\]")
        val matcher = pattern.matcher(this.content)
        if (matcher.find()) {
            val configValue = this.content.substring(matcher.start(), matcher.end())
            if(content.startsWith("#!DeviceConfig$configValue")) {
                return ConfigValueReader(configValue)
            }
        }
        return null
    }
}
