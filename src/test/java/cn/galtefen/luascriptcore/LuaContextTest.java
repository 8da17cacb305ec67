/*
 * Runs Lua scripts loaded from a plain bundle in a temporary directory, named by the dotted path
 * pack.Init. The scripts call Java export types (Counter, Picker, Keys) and a method registered on
 * the context, and their returned tables come back as Java lists. Script errors are collected
 * through onException. The tests also cover calling a missing function, stopping an endless loop
 * with a LuaScriptController, and handing tables and overloads to Java. The run helper builds a
 * context the same way for single-statement bodies.
 */
package cn.galtefen.luascriptcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

/** A script from a bundle calls back into Java, uses an export type and returns a table. */
public class LuaContextTest {
    /**
     * Scripts reach the static create as Counter.create and the instance method as c:add; count is
     * a public field read as c.count.
     */
    public static class Counter implements LuaExportType {
        public int count;

        public static Counter create(int start) {
            Counter c = new Counter();
            c.count = start;
            return c;
        }

        public int add(int n) {
            // Returns the new total, so create(2) followed by add(3) yields 5.
            return count += n;
        }
    }

    /**
     * Two static overloads share one name, so the call from Lua has to choose one by the
     * argument's type.
     */
    public static class Picker implements LuaExportType {
        public static String pick(Counter counter) {
            return "counter " + counter.count;
        }

        public static String pick(String text) {
            return "text " + text;
        }
    }

    public static class Keys implements LuaExportType {
        /**
         * A Lua table arrives as a HashMap, so its size is the number of entries.
         */
        public static int count(HashMap<Object, Object> map) {
            return map.size();
        }
    }

    @Test
    public void scriptCallsRegisteredMethodAndExportType() throws Exception {
        File dir = Files.createTempDirectory("lua").toFile();
        new File(dir, "pack").mkdirs();
        // run computes create(2), then add(3), giving 5. javaBack("vin", 5) returns "vin:5", so
        // the table returned is {"vin:5", 5}. loop never returns, and its definition is the
        // seventh line of the script.
        Files.write(new File(dir, "pack/Init.lua").toPath(), (
                "function run(name)\n"
                        + "  local c = Counter.create(2)\n"
                        + "  c:add(3)\n"
                        + "  local back = javaBack(name, c.count)\n"
                        + "  return { back, c.count }\n"
                        + "end\n"
                        + "function loop() while true do end end\n").getBytes("UTF-8"));
        LuaContext context = LuaContext.create(null);
        context.addBundle(new YSBundle(YSBundle.Type.PLAIN, dir.getPath()));
        context.setPageNames(Collections.singletonList("cn.galtefen.luascriptcore.LuaContextTest"));
        List<String> errors = new ArrayList<>();
        // The collected errors are passed as the message of the assertions below, so a failure
        // shows the script errors.
        context.onException(errors::add);
        // The override joins the first argument, ":" and the second argument as an integer.
        context.registerMethodOverride("javaBack", args -> new LuaValue(args[0] + ":" + args[1].toInteger()));

        context.evalScriptFromFile("pack.Init");
        LuaValue result = context.callMethod("run", new LuaValue[]{new LuaValue("vin")});

        // A Lua number comes back as a Long, hence 5L.
        assertEquals(errors.toString(), Arrays.asList("vin:5", 5L), result.toArrayList());
        // Calling a function that does not exist gives a Nil value rather than throwing.
        assertEquals(LuaValueType.Nil, context.callMethod("missing", new LuaValue[0]).valueType());

        LuaScriptController controller = LuaScriptController.create();
        // forceExit is called before the call starts, so the endless loop is stopped. It leaves
        // exactly one error, and the stack dump points at the loop's line.
        controller.forceExit();
        context.callMethod("loop", new LuaValue[0], controller);
        assertEquals(errors.toString(), 1, errors.size());
        assertTrue(context.dumpStackInfo(), context.dumpStackInfo().contains("Init.lua:7"));
    }

    /** A table with fractional keys reaches Java with every entry. */
    @Test
    public void fractionalTableKeysAreKept() throws Exception {
        // The keys 0.5, 0.25 and 1 are all different, so all three entries reach Java and the
        // count is 3.
        LuaValue result = run("  return { Keys.count({ [0.5] = 'a', [0.25] = 'b', [1] = 'c' }) }\n");
        assertEquals(Collections.singletonList(3L), result.toArrayList());
    }

    /** Of two overloads, a string goes to the one taking a string and an export object to the one taking its type. */
    @Test
    public void overloadIsPickedByArgumentType() throws Exception {
        // 'x' reaches pick(String) and gives "text x". Counter.create(4) reaches pick(Counter) and
        // gives "counter 4".
        LuaValue result = run("  return { Picker.pick('x'), Picker.pick(Counter.create(4)) }\n");
        assertEquals(Arrays.asList("text x", "counter 4"), result.toArrayList());
    }

    /** Runs the given body as the function run of a bundle's script; a script error fails the test. */
    private static LuaValue run(String body) throws Exception {
        // Builds the context just as the first test does, without the registered method. Any error
        // raised while loading or running fails the assertion before the result is returned.
        File dir = Files.createTempDirectory("lua").toFile();
        new File(dir, "pack").mkdirs();
        Files.write(new File(dir, "pack/Init.lua").toPath(), ("function run()\n" + body + "end\n").getBytes("UTF-8"));
        LuaContext context = LuaContext.create(null);
        context.addBundle(new YSBundle(YSBundle.Type.PLAIN, dir.getPath()));
        context.setPageNames(Collections.singletonList("cn.galtefen.luascriptcore.LuaContextTest"));
        List<String> errors = new ArrayList<>();
        context.onException(errors::add);
        context.evalScriptFromFile("pack.Init");
        LuaValue result = context.callMethod("run", new LuaValue[0]);
        assertEquals(Collections.emptyList(), errors);
        return result;
    }
}
