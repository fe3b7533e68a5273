/*
 * Runs Example once before all tests and captures everything it prints; each test then picks one
 * line by its prefix and checks the rest. run swaps System.out for a buffer during main and
 * restores it afterwards, and the two tests that need their own run also use it. The expected
 * values depend on the tick counts and positions in Example.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Runs the start once, as the game loads a mod once per run.
class StartTest {
    static final String IDLE = "[animation.engineer.idle, animation.engineer.head_idle]";
    static String out;

    static String run() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Example.main(new String[0]);
        System.setOut(console);
        return printed.toString();
    }

    @BeforeAll
    static void start() throws Exception { out = run(); }

    /**
     * Returns the text after the first line that starts with start; if no line does, orElseThrow
     * throws NoSuchElementException.
     */
    static String line(String start) { return out.lines().filter(line -> line.startsWith(start)).findFirst().orElseThrow().substring(start.length()); }

    static void assertOffers(String offers) {
        // Splits the printed list on ", " and requires eight distinct parts.
        assertEquals(8, Arrays.stream(offers.split(", ")).distinct().count());
        // Once empty second costs are removed, any remaining "air" would mean an offer with an air
        // item.
        assertFalse(offers.replace(" + 0 minecraft:air", "").contains("air"));
    }

    @Test
    void loadRegistersTheEngineerWithItsAttributes() {
        assertEquals("cr_aero_structures:villager_create_engineer: max health 30.0, movement speed 0.25, follow range 16.0", line("Registered "));
    }

    @Test
    void loginSendsTheChannelLink() {
        assertEquals("1", line("Login messages: "));
        // Takes the last word of the message as the link and checks that the style carries it as
        // an OPEN_URL click, underlined, in color 0xAAFF, printed as 43775.
        String link = line("Message: ").substring(line("Message: ").lastIndexOf(' ') + 1);
        assertEquals("Style[clickEvent=ClickEvent[action=OPEN_URL, value=" + link + "], underlined=true, color=" + 0xAAFF + "]", line("Link: "));
    }

    @Test
    void summonDrawsEightDifferentOffers() { assertOffers(line("Offers: ")); }

    @Test
    void firstTickTakesTheBedInRangeAsHomeElseTheSpawnSpot() {
        assertEquals("Optional[(10, 0, 0)] Optional[(10, 0, 0)], 26 blocks off: Optional[(-16, 0, 0)] Optional.empty", line("Home, bed: "));
    }

    @Test
    void rightClickOpensTradingAndASoldOutOfferRestocksAfter24000Ticks() {
        assertEquals("CONSUME CONSUME, screen null", line("Off hand, client side: "));
        assertEquals("entity.cr_aero_structures.villager_create_engineer, level 1, 8 offers, true", line("Trading screen: "));
        assertEquals("true", line("Sold out, the screen matches: "));
        assertEquals("true, 7 offers left", line("Sold out: "));
        assertEquals("7 offers", line("After 23999 ticks: "));
        assertOffers(line("After 24000 ticks: "));
    }

    @Test
    void atNightItWalksStraightToItsBedAndSleepsTillDay() {
        assertEquals("154 ticks, blocks from the bed: 0.4375", line("40 blocks off at night, asleep after "));
        assertEquals("false", line("By day, asleep: "));
    }

    @Test
    void fortyBlocksFromHomeItWalksBack() { assertTrue(Double.parseDouble(line("Moved 40 blocks off, it walks back to ")) <= 25); }

    @Test
    void rendererPlaysIdleWalkAndOneHeadTurn() {
        assertEquals(IDLE, line("Standing: "));
        assertEquals("[animation.engineer.walk, animation.engineer.head_idle]", line("Moving: "));
        assertEquals(IDLE, line("Asleep: "));
        assertTrue(line("Head turn: ").matches("\\[animation.engineer.idle, animation.engineer.head_turn_(left|right)]"));
    }
}
