// Rewrites AARs built on the old Android support library (android.support.*) to AndroidX with jetifier-processor:
// classes, layouts and manifest. Usage: java -cp <jetifier-processor class path> build/Jetify.java OUT-DIR IN.aar...
// (writes OUT-DIR/<name of IN.aar>; build/aapt.sh runs it)
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            files.add(new FileMapping(in, new File(args[0], in.getName())));
        }
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(files, true, false); // copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences
    }
}
