#!/usr/bin/env python3
"""Gives the written layouts the plainest placement: the children of a container one below the other.

    python3 tools/place_layouts.py [LAYOUT.xml ...]     (default: every file in src/main/res/layout)

The children that sit at (0, 0) (no constraint, gravity, relative rule, weight, margin or behaviour yet) of a
container that holds two or more of them are placed; placed children are left as they are, so the script can
run again over new layouts and changes nothing the second time.
- ConstraintLayout: each child to the parent's start and below the one before, the first to the parent's top
  (helpers such as Guideline, Barrier, Group, Flow, Layer, and children filling the parent both ways are left alone).
- FrameLayout, CardView, RelativeLayout: the children go into one vertical LinearLayout inside it (the
  container keeps its type, the views keep their ids and types).
- LinearLayout without orientation: vertical.
A plain View or Space, which takes all the room it is offered when wrap_content, becomes 1dp high (not in a
row). In a container that is not wrap_content high, the first pager, list, web or match_parent-high child takes the
room left; other match_parent heights become wrap_content. No id, view type or other attribute is changed,
except that a ConstraintLayout child that another must be placed below and has no id gets one.
"""
import glob
import os
import re
import sys
from xml.dom import minidom

ANDROID = 'http://schemas.android.com/apk/res/android'
APP = 'http://schemas.android.com/apk/res-auto'
CONSTRAINT = ('ConstraintLayout', 'MotionLayout')
STACKED = ('FrameLayout', 'CardView', 'RelativeLayout', 'CoordinatorLayout')
HELPERS = ('Guideline', 'Barrier', 'Group', 'Flow', 'Layer', 'Placeholder', 'ReactiveGuide')
FILLERS = ('ViewPager', 'ViewPager2', 'RecyclerView', 'ListView', 'WebView', 'FragmentContainerView',
           'ScrollView', 'NestedScrollView', 'GridView')
PLACEMENT = re.compile(r'^(app:layout_constraint|android:layout_(gravity|weight|below|above|align|center|to)'
                       r'|android:layout_margin|app:layout_behavior)')
FULL = ('match_parent', 'fill_parent', '0dp')


def simple(tag):
    return tag.split('.')[-1]


def elements(node):
    return [c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE]


def is_kind(tag, kinds):
    name = simple(tag)
    return any(name == k or name.endswith(k) for k in kinds)


def unplaced(children):
    return [c for c in children
            if not is_kind(c.tagName, HELPERS) and not any(PLACEMENT.match(a) for a in c.attributes.keys())]


def included_root(layout_dir, include):
    name = include.getAttribute('layout').split('/')[-1]
    path = os.path.join(layout_dir, name + '.xml')
    return minidom.parse(path).documentElement if os.path.exists(path) else None


def filler_index(container, children):
    if container.getAttribute('android:layout_height') == 'wrap_content':
        return None
    for i, c in enumerate(children):
        if c.getAttribute('android:layout_height') in FULL or is_kind(c.tagName, FILLERS):
            return i
    return None


def set_attr(el, name, value):
    el.setAttribute(name, value)


def place_constraint(doc, container, views, layout_dir, base, used_ids):
    fill = filler_index(container, views)

    def ref(i):
        v = views[i]
        if v.hasAttribute('android:id'):
            return '@+id/' + v.getAttribute('android:id').split('/')[-1]
        if v.tagName == 'include':
            root = included_root(layout_dir, v)
            if root is not None and root.hasAttribute('android:id'):
                return '@+id/' + root.getAttribute('android:id').split('/')[-1]
        n = 1
        while '%s_placed%d' % (base, n) in used_ids:
            n += 1
        used_ids.add('%s_placed%d' % (base, n))
        v.setAttribute('android:id', '@+id/%s_placed%d' % (base, n))
        return '@+id/%s_placed%d' % (base, n)

    for i, v in enumerate(views):
        if v.tagName == 'include' and not v.hasAttribute('android:layout_width'):
            root = included_root(layout_dir, v)
            for dim in ('android:layout_width', 'android:layout_height'):
                value = root.getAttribute(dim) if root is not None and root.hasAttribute(dim) else 'wrap_content'
                set_attr(v, dim, value)
        # A match_parent width stays: a 0dp one has no width of its own under a wrap_content parent.
        set_attr(v, 'app:layout_constraintStart_toStartOf', 'parent')
        if fill is not None and i == fill:
            v.setAttribute('android:layout_height', '0dp')
        elif v.getAttribute('android:layout_height') in FULL:
            v.setAttribute('android:layout_height', 'wrap_content')
        if fill is None or i <= fill:
            if i == 0:
                set_attr(v, 'app:layout_constraintTop_toTopOf', 'parent')
            else:
                set_attr(v, 'app:layout_constraintTop_toBottomOf', ref(i - 1))
        if fill is not None and i >= fill:
            if i == len(views) - 1:
                set_attr(v, 'app:layout_constraintBottom_toBottomOf', 'parent')
            else:
                set_attr(v, 'app:layout_constraintBottom_toTopOf', ref(i + 1))
    return True


def stack_linear(container, children):
    fill = filler_index(container, children)
    for i, c in enumerate(children):
        if fill is not None and i == fill:
            c.setAttribute('android:layout_height', '0dp')
            c.setAttribute('android:layout_weight', '1')
        elif c.getAttribute('android:layout_height') in FULL:
            c.setAttribute('android:layout_height', 'wrap_content')


def place_stacked(doc, container, children, indent):
    box = doc.createElement('LinearLayout')
    box.setAttribute('android:layout_width', 'match_parent')
    high = container.getAttribute('android:layout_height')
    box.setAttribute('android:layout_height', 'wrap_content' if high == 'wrap_content' else 'match_parent')
    box.setAttribute('android:orientation', 'vertical')
    container.insertBefore(box, children[0])
    container.insertBefore(doc.createTextNode('\n' + indent + '    '), box)
    for node in children:
        container.removeChild(node)
        box.appendChild(doc.createTextNode('\n' + indent + '        '))
        box.appendChild(node)
    box.appendChild(doc.createTextNode('\n' + indent + '    '))
    for node in list(container.childNodes):
        if node.nodeType == node.TEXT_NODE and not node.data.strip():
            container.removeChild(node)
    for node in elements(container):
        container.insertBefore(doc.createTextNode('\n' + indent + '    '), node)
    container.appendChild(doc.createTextNode('\n' + indent))
    stack_linear(box, children)
    return True


def depth_indent(el):
    n = 0
    p = el.parentNode
    while p is not None and p.nodeType == p.ELEMENT_NODE:
        n += 1
        p = p.parentNode
    return '    ' * n


def place_file(path):
    text = open(path, encoding='utf-8').read()
    doc = minidom.parseString(text)
    root = doc.documentElement
    layout_dir = os.path.dirname(path)
    base = os.path.splitext(os.path.basename(path))[0]
    used_ids = set(re.findall(r'@\+id/(\w+)', text))
    changed = False
    for container in [root] + list(root.getElementsByTagName('*')):
        children = elements(container)
        loose = unplaced(children)
        if container.tagName in ('merge', 'include') or len(loose) < 2:
            continue
        if is_kind(container.tagName, CONSTRAINT):
            # A child that fills the parent both ways (a camera preview and the frame drawn over it) stays so.
            loose = [c for c in loose if not all(c.getAttribute(d) in FULL[:2]
                                                 for d in ('android:layout_width', 'android:layout_height'))]
            if len(loose) < 2:
                continue
            changed |= place_constraint(doc, container, loose, layout_dir, base, used_ids)
        elif is_kind(container.tagName, STACKED):
            changed |= place_stacked(doc, container, loose, depth_indent(container))
        elif simple(container.tagName) in ('LinearLayout', 'LinearLayoutCompat') and \
                not container.hasAttribute('android:orientation') and len(loose) == len(children):
            container.setAttribute('android:orientation', 'vertical')
            stack_linear(container, children)
            changed = True
    for el in root.getElementsByTagName('*'):
        parent = el.parentNode
        row = simple(parent.tagName) in ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup') \
            and parent.getAttribute('android:orientation') != 'vertical'
        if el.tagName in ('View', 'Space') and el.getAttribute('android:layout_height') == 'wrap_content' and not row:
            el.setAttribute('android:layout_height', '1dp')
            changed = True
    if not changed:
        return False
    if 'app:layout_constraint' in root.toxml() and not root.hasAttribute('xmlns:app'):
        root.setAttribute('xmlns:app', APP)
    out = doc.toxml(encoding='utf-8').decode('utf-8')
    out = out.replace('<?xml version="1.0" encoding="utf-8"?>', '<?xml version="1.0" encoding="utf-8"?>\n', 1)
    out = out.replace('?>\n\n', '?>\n', 1)
    if not out.endswith('\n'):
        out += '\n'
    with open(path, 'w', encoding='utf-8') as f:
        f.write(out)
    return True


def main(paths):
    if not paths:
        here = os.path.dirname(os.path.abspath(__file__))
        paths = sorted(glob.glob(os.path.join(here, '..', 'src', 'main', 'res', 'layout', '*.xml')))
    done = [p for p in paths if place_file(p)]
    for p in done:
        print('placed', os.path.basename(p))
    print(len(done), 'of', len(paths), 'layouts placed')


if __name__ == '__main__':
    main(sys.argv[1:])
