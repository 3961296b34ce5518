#!/usr/bin/env python3
"""Developer tool: writes the view-binding class of a layout, in the style of the project's own.

Usage: python3 build/binding.py src/main/res/layout/NAME.xml [...]
Writes src/main/java/com/almedor/businesssimulator/databinding/<Name>Binding.java for each layout.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = "{http://schemas.android.com/apk/res/android}"
PACKAGE = "com.almedor.businesssimulator"
OUT = "src/main/java/com/almedor/businesssimulator/databinding"
VIEW_PACKAGES = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view",
                 "WebView": "android.webkit"}


def camel(name, upper=False):
    parts = [p for p in re.split(r"[_\W]+", name) if p]
    text = "".join(p[:1].upper() + p[1:] for p in parts)
    return text if upper else text[:1].lower() + text[1:]


def qualified(tag):
    return tag if "." in tag else VIEW_PACKAGES.get(tag, "android.widget") + "." + tag


def main(path):
    layout = os.path.basename(path)[:-4]
    cls = camel(layout, True) + "Binding"
    root = ET.parse(path).getroot()
    root_type = qualified(root.tag)
    views = []
    for el in root.iter():
        vid = el.get(ANDROID + "id")
        if vid and vid.startswith("@+id/"):
            views.append((camel(vid[5:]), qualified(el.tag), vid[5:], el is root))
    views.sort()
    imports = {"android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup",
               "androidx.annotation.NonNull", "androidx.annotation.Nullable",
               "androidx.viewbinding.ViewBinding", root_type} | {v[1] for v in views}
    short = lambda q: q.rsplit(".", 1)[1]
    groups = [sorted(i for i in imports if i.startswith(p)) for p in ("android.", "androidx.")]
    rest = sorted(i for i in imports if not i.startswith("android.") and not i.startswith("androidx."))
    out = ["package %s.databinding;" % PACKAGE, ""]
    for g in groups + [rest + [PACKAGE + ".R"]]:
        out += ["import %s;" % i for i in g] + [""]
    rt = short(root_type)
    out.append("public final class %s implements ViewBinding {" % cls)
    out += ["  @NonNull", "  private final %s rootView;" % rt, ""]
    for name, q, _, _ in views:
        out += ["  @NonNull", "  public final %s %s;" % (short(q), name), ""]
    params = ["@NonNull %s rootView" % rt] + ["@NonNull %s %s" % (short(q), n) for n, q, _, _ in views]
    out.append("  private %s(%s) {" % (cls, ", ".join(params)))
    out.append("    this.rootView = rootView;")
    out += ["    this.%s = %s;" % (n, n) for n, _, _, _ in views]
    out += ["  }", "", "  @Override", "  @NonNull", "  public %s getRoot() {" % rt, "    return rootView;",
            "  }", "", "  @NonNull", "  public static %s inflate(@NonNull LayoutInflater inflater) {" % cls,
            "    return inflate(inflater, null, false);", "  }", "", "  @NonNull",
            "  public static %s inflate(@NonNull LayoutInflater inflater," % cls,
            "      @Nullable ViewGroup parent, boolean attachToParent) {",
            "    View root = inflater.inflate(R.layout.%s, parent, false);" % layout,
            "    if (attachToParent) {", "      parent.addView(root);", "    }", "    return bind(root);",
            "  }", "", "  @NonNull", "  public static %s bind(@NonNull View rootView) {" % cls]
    lookups = [v for v in views if not v[3]]
    if lookups:
        out += ["    int id;", "    missingId: {"]
        for name, q, vid, _ in lookups:
            out += ["      id = R.id.%s;" % vid, "      %s %s = rootView.findViewById(id);" % (short(q), name),
                    "      if (%s == null) {" % name, "        break missingId;", "      }", ""]
    for name, q, _, is_root in views:
        if is_root:
            out.append("      %s %s = (%s) rootView;" % (short(q), name, short(q)))
    ind = "      " if lookups else "    "
    out.append("%sreturn new %s(%s);" % (ind, cls, ", ".join(["(%s) rootView" % rt] + [v[0] for v in views])))
    if lookups:
        out += ["    }", "    String missingId = rootView.getResources().getResourceName(id);",
                "    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));"]
    out += ["  }", "}", ""]
    open(os.path.join(OUT, cls + ".java"), "w").write("\n".join(out))


if __name__ == "__main__":
    for p in sys.argv[1:]:
        main(p)
