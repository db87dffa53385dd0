/*
 * Sorts directories before other files: a directory maps to false, which compares below true, and
 * entries of the same kind tie.
 */
package rs.master.ui.ui.screen

import java.io.File
import kotlin.comparisons.compareValues

class DirectoriesFirstComparator : Comparator<File> {

    override fun compare(o1: File, o2: File): Int = compareValues(
        !o1.isDirectory,
        !o2.isDirectory
    )
}
