package rs.master.ui.ui.screen

import java.io.File
import kotlin.comparisons.compareValues

class DirectoriesFirstComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = compareValues(
        !(o1 as File).isDirectory,
        !(o2 as File).isDirectory
    )
}
