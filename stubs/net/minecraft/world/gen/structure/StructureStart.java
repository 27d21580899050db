// Stand-in for Minecraft's StructureStart: a structure's pieces and the box around them.
package net.minecraft.world.gen.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class StructureStart {

    public List<StructureComponent> field_75075_a = new ArrayList<>();
    public StructureBoundingBox field_75074_b;

    /** Builds every piece that reaches into box. */
    public void func_75068_a(World world, Random rand, StructureBoundingBox box) {
        // The game removes a piece from the list when its func_74875_a returns false; this stub
        // ignores that result and keeps every piece.
        for (StructureComponent c : field_75075_a)
            if (c.field_74887_e.func_78884_a(box))
                c.func_74875_a(world, rand, box);
    }

    /** Makes the box the smallest one holding every piece. */
    public void func_75076_c() {
        StructureBoundingBox b = new StructureBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (StructureComponent c : field_75075_a) {
            StructureBoundingBox p = c.field_74887_e;
            b.field_78897_a = Math.min(b.field_78897_a, p.field_78897_a);
            b.field_78895_b = Math.min(b.field_78895_b, p.field_78895_b);
            b.field_78896_c = Math.min(b.field_78896_c, p.field_78896_c);
            b.field_78893_d = Math.max(b.field_78893_d, p.field_78893_d);
            b.field_78894_e = Math.max(b.field_78894_e, p.field_78894_e);
            b.field_78892_f = Math.max(b.field_78892_f, p.field_78892_f);
        }
        field_75074_b = b;
    }

    public boolean func_75069_d() {
        return true;
    }
}
