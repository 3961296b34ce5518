#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here.

Run by exec-maven-plugin in generate-sources with the target folder as its argument:
unpacks the AARs that maven-dependency-plugin listed onto the class paths, merges the app's
res with the libraries' res through Debian's aapt into target/resources.ap_, writes R for
the app and for every library package, and writes Robolectric's test_config.properties.
"""
import os
import re
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
BASE = os.path.dirname(TARGET)
APP_PACKAGE = "com.almedor.businesssimulator"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src/main/res")
APP_ASSETS = os.path.join(BASE, "src/main/assets")
GEN_R = os.path.join(TARGET, "generated-sources/r")
AAR_DIR = os.path.join(TARGET, "aar")


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AAR_DIR, name)
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(stamp, "w").close()
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                        z.extract(entry, classes_dir)
    return out


def fix_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" name="\1">\2</item>', text)

    def drop_format(m):
        text = re.sub(r"<attr name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\"", r'<attr name="\1"', m.group(0))
        return re.sub(r"<attr format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", drop_format, text, flags=re.S)
    return text


def prepare_res(lib_dir):
    """Copies a library's res with the rewrites that aapt v1 needs."""
    src = os.path.join(lib_dir, "res")
    dst = os.path.join(lib_dir, "res-aapt")
    if not os.path.isdir(src):
        return None
    if os.path.isdir(dst):
        return dst
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml"):
                for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>",
                                              open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[name] = value.strip()
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            continue
        out_root = os.path.join(dst, os.path.relpath(root, src))
        os.makedirs(out_root, exist_ok=True)
        for f in files:
            path = os.path.join(root, f)
            data = open(path, "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
                if folder.startswith("values"):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            open(os.path.join(out_root, f), "wb").write(data)
    return dst


def lstar_package():
    """A small package "android" that declares attr lStar (API 31), missing from API 29's table."""
    out = os.path.join(TARGET, "lstar")
    apk = os.path.join(out, "lstar.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(out, "res/values"), exist_ok=True)
    open(os.path.join(out, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(out, "res/values/attrs.xml"), "w").write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    subprocess.check_call(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                           "-S", os.path.join(out, "res"), "-F", apk])
    return apk


def parse_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(package, lib_txt, merged):
    lines = ["package %s;" % package, "", "public final class R {"]
    by_type = {}
    for line in open(lib_txt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            by_type.setdefault(parts[1], []).append((parts[0], parts[2]))
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for jtype, name in by_type[rtype]:
            found = merged.get((rtype, name))
            if found and found[0] == jtype:
                value = found[1]
            else:
                value = "{ }" if jtype == "int[]" else "0"
            if jtype == "int[]":
                value = "new int[] " + value
            lines.append("    public static %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(GEN_R, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    libs = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)

    res_dirs = [d for d in (prepare_res(lib) for lib in libs) if d]
    os.makedirs(GEN_R, exist_ok=True)
    symbols_dir = os.path.join(TARGET, "symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", APP_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-I", lstar_package(), "-J", GEN_R,
            "--output-text-symbols", symbols_dir, "-F", apk]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if "entry count inconsistent" not in l]
    if result.returncode != 0:
        sys.stderr.write("\n".join(errors) + "\n")
        sys.exit(result.returncode)

    merged = parse_symbols(os.path.join(symbols_dir, "R.txt"))
    for lib in libs:
        lib_txt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if not os.path.exists(lib_txt) or not os.path.exists(manifest):
            continue
        m = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read())
        if m and m.group(1) != APP_PACKAGE:
            write_library_r(m.group(1), lib_txt, merged)

    config_dir = os.path.join(test_classes, "com/android/tools")
    os.makedirs(config_dir, exist_ok=True)
    open(os.path.join(config_dir, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n"
        "android_resource_apk=%s\nandroid_custom_package=%s\n"
        % (MANIFEST, APP_RES, APP_ASSETS, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()
