/*
 * Holds one certificate setting in mutable nullable fields, filled either through setters or all
 * at once; equality and hashing rest only on id and raw.
 */
package rs.device.configurator.entity

class CertSetting {

    var id: String? = null
    var name: String? = null
    var stage: Int? = null
    var stageCount: Int? = null
    var raw: String? = null

    constructor()

    constructor(id: String, name: String, stage: Int, countStage: Int, raw: String) {
        this.id = id
        this.name = name
        this.stage = stage
        this.stageCount = countStage
        this.raw = raw
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CertSetting

        if (id != other.id) return false
        if (raw != other.raw) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, so settings differing only in name or stage hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (raw?.hashCode() ?: 0)
        return result
    }
}
