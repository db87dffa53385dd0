package rs.master.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupScreenTest {
    @Test
    fun backupScreenOpensAndItsSecondButtonShowsTheServerStage() {
        val ui = Ui(Ui.startMain().get()).settle().tap("Transfer")
        assertTrue(ui.shows("Send or receive the configuration over the network"))
        ui.tap("Send backup", occurrence = 1)
        assertTrue(ui.shows("Copy"))
    }
}
