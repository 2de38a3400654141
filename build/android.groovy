// Runs in the generate-sources phase (gmavenplus-plugin, see pom.xml).
// 1. Every dependency of type "aar": unpack classes.jar (+ res/, R.txt, manifest) into
//    target/aar/... and re-point the Maven artifact at classes.jar, marked "added to class path".
//    Maven resolves dependencies once per build, so kotlin-maven-plugin, maven-compiler-plugin
//    and surefire all see the rewritten artifacts afterwards.
// 2. Run aapt (Debian package `aapt`, v1) over src/main/res + all AAR res/ dirs, linked against
//    the framework resources of android-all 14 (unpacked by maven-dependency-plugin): writes R.java
//    for the app package and for every AAR package (--extra-packages), and target/resources.ap_.
// 3. Write com/android/tools/test_config.properties for Robolectric (binary resources mode).
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def prop = { String k, String d -> (project.properties[k] ?: session.userProperties[k] ?: d) as String }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File rDir = new File(target, 'generated-sources/aapt')
File apFile = new File(target, 'resources.ap_')
String appPackage = prop('android.package', 'com.cyratra.tv')
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, 'src/main/res')

// AARs are built for aapt2; Debian ships aapt (v1). Rewrite the few aapt2-only forms.
def fixForAapt1(File res) {
    if (!res.isDirectory()) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        String t = f.getText('UTF-8')
        String n = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        if (n != t) f.setText(n, 'UTF-8')
    }
}

// ---------------------------------------------------------------- 1. AAR -> classes.jar
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
def libs = []
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.extracted')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                String n = e.name
                if (e.directory || n.contains('..')) return
                if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt'
                        || n.startsWith('res/') || (n.startsWith('libs/') && n.endsWith('.jar'))) {
                    File out = new File(dir, n); out.parentFile.mkdirs()
                    zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
                }
            }
        }
        fixForAapt1(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    libs << dir
    // jars bundled inside the AAR (e.g. emoji2's libs/repackaged.jar) become extra artifacts
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}", a.version,
                a.scope, 'jar', null, handler)
        extra.file = j
        extraJars << extra
    }
}
if (extraJars) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extraJars)
    project.resolvedArtifacts = all
}
log.info("AAR: ${libs.size()} AARs -> classes.jar on the class path (${aarRoot}), plus ${extraJars.size()} bundled jars")

// ---------------------------------------------------------------- source roots
// src/main/java is compiled less the files and folders named in build/excluded-sources.txt (one path a
// line, relative to src/main/java; '#' starts a comment): the rest is linked into target/included-sources.
File srcJava = new File(base, 'src/main/java')
File included = new File(target, 'included-sources')
def excluded = new File(base, 'build/excluded-sources.txt').readLines('UTF-8')
        .collect { it.replaceAll(/#.*/, '').trim().replaceAll(/\/+$/, '') }.findAll { it }
included.deleteDir(); included.mkdirs()
int linked = 0
srcJava.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = srcJava.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.any { rel == it || rel.startsWith(it + '/') }) return
    File link = new File(included, rel); link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath()); linked++
}
project.compileSourceRoots.remove(srcJava.path)
log.info("sources: ${linked} files of src/main/java in the build, ${excluded.size()} entries excluded")
[included, new File(base, 'src/main/kotlin'), rDir].each { project.addCompileSourceRoot(it.path) }
project.addTestCompileSourceRoot(new File(base, 'src/test/kotlin').path)

// ---------------------------------------------------------------- 2. aapt
String frameworkApk = prop('android.framework.apk', new File(target, 'android-framework-res').path)
def libRes = libs.collect { new File(it, 'res') }.findAll { it.isDirectory() && it.list().length > 0 }
def libPkgs = libs.findAll { new File(it, 'R.txt').length() > 0 }.collect { d ->
    def m = new File(d, 'AndroidManifest.xml')
    m.exists() ? ((m.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
}.findAll { it && it != appPackage }.unique().sort()

def md = java.security.MessageDigest.getInstance('SHA-256')
([manifest, appRes] + libRes).findAll { it.exists() }.each { f ->
    if (f.isDirectory()) f.eachFileRecurse(groovy.io.FileType.FILES) { md.update("${it.path}:${it.lastModified()}\n".bytes) }
    else md.update("${f.path}:${f.lastModified()}\n".bytes)
}
md.update("${frameworkApk}|${libPkgs.join(':')}".bytes)
String fingerprint = md.digest().encodeHex().toString()
File aaptStamp = new File(target, 'aapt.stamp')
if (aaptStamp.exists() && aaptStamp.text == fingerprint && apFile.exists()) {
    log.info('aapt: up to date')
} else {
    rDir.deleteDir(); rDir.mkdirs()
    def cmd = [prop('aapt.executable', 'aapt'), 'package', '-f', '-m', '--auto-add-overlay',
               '--min-sdk-version', prop('android.minSdk', '23'), '--target-sdk-version', prop('android.targetSdk', '35'),
               '-M', manifest.path, '-I', frameworkApk, '-J', rDir.path, '-F', apFile.path,
               '--custom-package', appPackage]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]          // first -S wins on conflicts
    libRes.each { cmd += ['-S', it.path] }
    if (libPkgs) cmd += ['--extra-packages', libPkgs.join(':')]
    log.info("aapt: ${libRes.size()} AAR res dirs, R classes for ${appPackage} + ${libPkgs.size()} library packages")
    def proc
    try {
        proc = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    } catch (IOException e) {
        throw new org.apache.maven.plugin.MojoExecutionException("cannot run '${cmd[0]}': apt-get install -y aapt", e)
    }
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) {
        log.error(out)
        throw new org.apache.maven.plugin.MojoExecutionException("aapt failed (exit ${proc.exitValue()}); command: ${cmd.join(' ')}")
    }
    if (out.trim()) log.debug(out)
    aaptStamp.text = fingerprint
}

// ---------------------------------------------------------------- 3. Robolectric test config
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apFile.absolutePath}
android_custom_package=${appPackage}
"""
