package cat.dog.tseven.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the bundled clips; each name is played from assets voice/<name>.mp3.
 */
public class VoiceLibrary {

    public static final int COUNT = 15;

    public static List<String> getCatVoices() {
        return names("cat");
    }

    public static List<String> getDogVoices() {
        return names("dog");
    }

    private static List<String> names(String animal) {
        List<String> result = new ArrayList<>();
        for (int i = 1; i <= COUNT; i++) {
            result.add(animal + i);
        }
        return result;
    }
}
