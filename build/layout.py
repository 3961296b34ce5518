#!/usr/bin/env python3
"""Developer tool: writes the plainest layout that a view-binding class binds.

Usage: python3 build/layout.py src/main/java/com/almedor/businesssimulator/databinding/NameBinding.java [...]
Writes src/main/res/layout/<name>.xml with exactly the views that the binding looks up (ids and types), one after
another in a vertical list, under a root of the binding's root type. Buttons get a word from their id.
"""
import os
import re
import sys

ANDROID_WIDGETS = "android.widget."
CONTAINERS = {"LinearLayout", "FrameLayout", "RelativeLayout", "ScrollView", "HorizontalScrollView",
              "NestedScrollView", "ConstraintLayout", "CoordinatorLayout", "MaterialCardView", "CardView"}
STRETCHED = {"RecyclerView", "ViewPager", "ViewPager2", "TabLayout", "EditText", "SeekBar", "SearchView",
             "SliderView", "LinearLayout", "HorizontalScrollView", "ProgressBar"}


def qualified(short, imports):
    for imp in imports:
        if imp.endswith("." + short):
            return imp if not imp.startswith(ANDROID_WIDGETS) and not imp.startswith("android.view.") else short
    return short


def words(view_id):
    parts = [p.lower() for p in re.split(r"_|(?<=[a-z0-9])(?=[A-Z])", view_id)]
    parts = [p for p in parts if p not in ("btn", "button", "tv", "card", "iv", "im")]
    return " ".join(parts).capitalize() or view_id


def element(short, tag, view_id, indent):
    pad = " " * indent
    attrs = ['android:id="@+id/%s"' % view_id]
    width = "match_parent" if short in STRETCHED or short in CONTAINERS else "wrap_content"
    height = "wrap_content"
    if short in ("RecyclerView", "ViewPager", "ViewPager2"):
        height = "300dp"
    if short in ("ImageView", "ImageButton", "CircularProgressBar"):
        width = height = "48dp"
        attrs.append('android:src="@drawable/ic_placeholder"' if short != "CircularProgressBar" else "")
    if short in ("MaterialCardView", "CardView", "View", "CustomIndicator"):
        attrs.append('android:minHeight="48dp"')
    if short == "ProgressBar":
        attrs.append('style="?android:attr/progressBarStyleHorizontal"')
    if short == "LinearLayout":
        attrs.append('android:orientation="vertical"')
    if short == "Button":
        attrs.append('android:text="%s"' % words(view_id))
    if short == "ImageButton":
        attrs.append('android:contentDescription="%s"' % words(view_id))
    attrs = [a for a in attrs if a]
    head = "%s<%s\n%s    android:layout_width=\"%s\"\n%s    android:layout_height=\"%s\"" % (
        pad, tag, pad, width, pad, height)
    return head + "".join("\n%s    %s" % (pad, a) for a in attrs) + " />\n"


def main(path):
    text = open(path).read()
    name = os.path.basename(path)[:-len("Binding.java")]
    layout = re.sub(r"(?<!^)([A-Z0-9])", r"_\1", name).lower()
    imports = re.findall(r"^import ([\w.]+);", text, re.M)
    root_short = re.search(r"private final (\w+) rootView;", text).group(1)
    fields = dict((n, t) for t, n in re.findall(r"public final (\w+) (\w+);", text))
    ids = list(dict.fromkeys(re.findall(r"R\.id\.(\w+)", text)))
    camel = lambda i: re.sub(r"_(\w)", lambda c: c.group(1).upper(), i)
    lookups = [(i, fields[camel(i)], camel(i)) for i in ids if camel(i) in fields]
    root_id = None
    m = re.search(r"(\w+) (\w+) = \(\w+\) rootView;", text)
    if m:
        root_id = re.sub(r"([A-Z])", r"_\1", m.group(2)).lower()
    root_tag = qualified(root_short, imports)
    ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
    root_height = "wrap_content" if "template" in layout else "match_parent"
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<%s%s\n    android:layout_width="match_parent"\n    android:layout_height="%s"%s%s>' % (
               root_tag, ns, root_height, '\n    android:id="@+id/%s"' % root_id if root_id else "",
               '\n    android:orientation="vertical"' if root_short == "LinearLayout" else "")]
    inner = 4
    if root_short != "LinearLayout":
        out.append('    <LinearLayout\n        android:layout_width="match_parent"\n'
                   '        android:layout_height="wrap_content"\n        android:orientation="vertical">')
        inner = 8
    for view_id, short, _ in lookups:
        out.append(element(short, qualified(short, imports), view_id, inner).rstrip("\n"))
    if root_short != "LinearLayout":
        out.append("    </LinearLayout>")
    out.append("</%s>" % root_tag)
    open(os.path.join("src/main/res/layout", layout + ".xml"), "w").write("\n".join(out) + "\n")


if __name__ == "__main__":
    for p in sys.argv[1:]:
        main(p)
