// Run by gmavenplus-plugin (goal execute, phase generate-sources); `project` and `log` are bound.
// 1. unpacks every AAR dependency (any scope, transitive too) into target/aar/
// 2. swaps each AAR artifact's file for its classes.jar and marks it "on the class path"
//    -> kotlinc, javac and surefire then see the AAR classes (Maven resolves only once per build)
// 3. runs Debian's aapt: R.java (app + every library package) and target/resources.ap_
// 4. writes com/android/tools/test_config.properties for Robolectric's binary resources
//    (4.18.1 reads android_merged_manifest, android_resource_apk, android_custom_package;
//     assets travel inside the resources apk via aapt -A)
// 5. copies src/main/java, less the pom's compile.excludes, and each stubs/*/java (but stubs/server,
//    a test source) to target/app-src, the one source root that kotlinc and javac compile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base      = project.basedir
def target    = new File(project.build.directory)
def aarRoot   = new File(target, 'aar')
def framework = project.properties['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk'
def manifest  = new File(base, 'src/main/AndroidManifest.xml')
def appRes    = new File(base, 'src/main/res')
def appAssets = new File(base, 'src/main/assets')

// AARs are built by aapt2; Debian's aapt (v1) rejects a few of aapt2's forms: rewrite them
def aapt1Compat(File res) {
    // aapt2 <macro name="m">value</macro> (material 1.6+): inline @macro/m, drop the definitions
    def macros = [:]
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def s = f.getText('UTF-8')
            (s =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2] }
            if (s.contains('<macro')) f.setText(s.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, ''), 'UTF-8')
        }
    }
    if (macros) res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def s = f.getText('UTF-8')
        if (!s.contains('@macro/')) return
        3.times { s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all } }
        f.setText(s, 'UTF-8')
    }
    // aapt2 accepts @id/x before any @+id/x; aapt v1 does not
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml') || f.parentFile.name.startsWith('values')) return
        def s = f.getText('UTF-8')
        if (s.contains('"@id/')) f.setText(s.replace('"@id/', '"@+id/'), 'UTF-8')
    }
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def s = f.getText('UTF-8')
            def t = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')     // <id name=x/>
                     .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/,          // <dimen>30%</dimen>
                                 '<item name="$1" type="dimen" format="fraction">$2</item>')
                     .replaceAll(/<attr\b[^>]*>/) { String tag ->                      // no format on android: attrs
                         tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
            if (t != s) f.setText(t, 'UTF-8')
        }
    }
}

// sources: src/main/java less compile.excludes, plus the library stand-ins in stubs/*/java
def appSrc = new File(target, 'app-src')
appSrc.deleteDir(); appSrc.mkdirs()
def excludes = (project.properties['compile.excludes'] ?: '').split(/\s+/).findAll { it } as Set
def copyTree = { File root, Set skip ->
    if (!root.isDirectory()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        if (rel in skip || skip.any { it.endsWith('/') && rel.startsWith(it) }) return
        def to = new File(appSrc, rel)
        to.parentFile.mkdirs()
        to.bytes = f.bytes
    }
}
copyTree(new File(base, 'src/main/java'), excludes)
if (new File(base, 'stubs').isDirectory()) new File(base, 'stubs').eachDir { d -> if (d.name != 'server') copyTree(new File(d, 'java'), [] as Set) }
def unknown = excludes.findAll { !it.endsWith('/') && !new File(base, "src/main/java/$it").exists() }
if (unknown) throw new IllegalStateException("compile.excludes names missing files: ${unknown}")

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def libRes = [], libAssets = [], libPkgs = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                def f = new File(dir, e.name)
                if (e.directory) { f.mkdirs() }
                else { f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) } }
            }
        }
        def res = new File(dir, 'res')
        if (res.isDirectory()) aapt1Compat(res)
        stamp.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {            // (KMP "umbrella" AARs, e.g. lifecycle-runtime 2.8, have none)
        a.file = classes
        a.artifactHandler = jarHandler
    }
    if (new File(dir, 'libs').list()?.length) log.warn("${a}: libs/*.jar not put on the class path")
    if (a.scope in ['compile', 'runtime']) {           // test-scope AARs bring no app resources
        def res = new File(dir, 'res')
        if (res.list()?.length) libRes << res
        def assets = new File(dir, 'assets')
        if (assets.list()?.length) libAssets << assets
        def rtxt = new File(dir, 'R.txt')
        if (rtxt.exists() && rtxt.length() > 0) {
            libPkgs << javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(dir, 'AndroidManifest.xml')).documentElement.getAttribute('package')
        }
    }
}

// Optional (<aapt.shim>true</aapt.shim>): Debian's framework-res.apk is API 29, and aapt v1 can't read
// the API-35 resources.arsc in android-all. Newer AARs name android resources added in API 30+
// (android:lStar, @android:color/system_neutral1_600, ...). Build a small second 'android' package
// (id 0x01) that declares them at their public ids, read from android-all's android.R$* classes, and
// pass it as a second -I. Only types that can be declared in values/ are shimmed.
def shimApk = null
if (project.properties['aapt.shim'] == 'true') {
    def shimDir = new File(target, 'aapt-shim')
    shimApk = new File(shimDir, 'android-shim.apk')
    if (!shimApk.exists()) {
        // highest public entry index per type in the API-29 framework
        def maxPublic = [:].withDefault { -1 }
        new ProcessBuilder('aapt', 'dump', 'resources', framework)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start().inputStream.eachLine { l ->
            def m = l =~ /spec resource 0x01([0-9a-f]{2})([0-9a-f]{4}) android:([\w-]+)\/\S+: flags=0x4/
            if (m) maxPublic[m[0][3]] = Math.max(maxPublic[m[0][3]], Integer.parseInt(m[0][2], 16))
        }
        def decl = [attr   : { n -> "<attr name=\"$n\"/>" },
                    color  : { n -> "<color name=\"$n\">#00000000</color>" },
                    dimen  : { n -> "<dimen name=\"$n\">0dp</dimen>" },
                    string : { n -> "<string name=\"$n\"></string>" },
                    integer: { n -> "<integer name=\"$n\">0</integer>" },
                    bool   : { n -> "<bool name=\"$n\">false</bool>" },
                    id     : { n -> "<item type=\"id\" name=\"$n\"/>" },
                    drawable: { n -> "<drawable name=\"$n\">#00000000</drawable>" },
                    style  : { n -> "<style name=\"$n\" parent=\"\"/>" }]
        def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
        def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
        def values = new StringBuilder('<resources>\n'), pub = new StringBuilder('<resources>\n')
        int count = 0
        decl.each { type, mk ->
            Class.forName('android.R$' + type, true, cl).declaredFields.each { f ->
                if (!java.lang.reflect.Modifier.isStatic(f.modifiers) || f.type != int.class) return
                int id = f.getInt(null)
                if ((id >>> 24) != 0x01 || (id & 0xffff) <= maxPublic[type]) return
                def name = type == 'style' ? f.name.replace('_', '.') : f.name
                values << '  ' << mk(name) << '\n'
                pub << "  <public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(id)}\"/>\n"
                count++
            }
        }
        new File(shimDir, 'res/values').mkdirs()
        new File(shimDir, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
        new File(shimDir, 'res/values/values.xml').text = values.append('</resources>\n').toString()
        new File(shimDir, 'res/values/public.xml').text = pub.append('</resources>\n').toString()
        def sp = new ProcessBuilder('aapt', 'package', '-x', '-f', '-M', "${shimDir}/AndroidManifest.xml",
                                    '-S', "${shimDir}/res", '-F', shimApk.path).redirectErrorStream(true).start()
        def so = sp.inputStream.text
        if (sp.waitFor() != 0) throw new IllegalStateException("aapt (shim) failed:\n${so}")
        log.info("aapt shim: ${count} android resources of API 30+")
    }
}

def rDir = new File(target, 'generated-sources/r')
def apk  = new File(target, 'resources.ap_')
rDir.deleteDir(); rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', framework, '-J', rDir.path, '-F', apk.path, '-S', appRes.path]
if (shimApk) cmd += ['-I', shimApk.path]
libRes.each { cmd += ['-S', it.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
libAssets.each { cmd += ['-A', it.path] }
if (libPkgs) cmd += ['--extra-packages', libPkgs.join(':')]
log.debug(cmd.join(' '))
def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
def out = p.inputStream.text
if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n${out}\n(command: ${cmd.join(' ')})")
if (out.trim()) log.info(out.trim())
project.addCompileSourceRoot(rDir.path)

def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=${project.properties['android.package'] ?: 'com.example.app'}
"""
