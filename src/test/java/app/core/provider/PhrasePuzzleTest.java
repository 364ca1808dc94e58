package app.core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.running.core.data.model.Item;
import app.running.core.data.model.Session;
import app.running.core.data.model.Tag;
import com.xd.run.app.AppStartRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The idiom game's puzzle, as its view model loads it (LoadDataContinuation → GetPhraseDataSuspend over
 * LazyModules and the Room database of the idiom data): two idioms of the data cross in the 4x4 grid, the
 * crossing cell is the one to guess, and its character is one of the four options.
 */
@RunWith(AppStartRunner.class)
public class PhrasePuzzleTest {

    @Test
    public void twoIdiomsOfTheDataCrossInTheGridAndTheBlankIsAnOption() {
        Session puzzle = new GetPhraseDataSuspend(new LazyModules()).load();
        List<Item> grid = puzzle.getItems();
        assertEquals(16, grid.size());

        int blank = 4 * puzzle.getLevel() + puzzle.getRank();
        for (int i = 0; i < 16; i++) {
            assertEquals("only the crossing is to guess", i == blank, grid.get(i).getEnabled());
        }
        StringBuilder column = new StringBuilder();
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            column.append(grid.get(4 * i + puzzle.getRank()).getLabel());
            row.append(grid.get(4 * puzzle.getLevel() + i).getLabel());
        }
        assertEquals(puzzle.getPrimary().getTitle(), column.toString());
        assertEquals(puzzle.getSecondary().getTitle(), row.toString());
        assertTrue(!puzzle.getPrimary().getTitle().equals(puzzle.getSecondary().getTitle()));

        List<Tag> options = puzzle.getTags();
        assertEquals(4, options.size());
        int right = 0;
        for (Tag option : options) {
            if (option.getLabel().equals(puzzle.getTitle())) {
                right++;
            }
        }
        assertEquals("one option is the crossing's character", 1, right);
        assertEquals(puzzle.getTitle(), grid.get(blank).getLabel());
    }
}
