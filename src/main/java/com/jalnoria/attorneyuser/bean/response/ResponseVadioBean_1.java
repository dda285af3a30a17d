/*
 * Maps the academy front page reply: slides reuse BannerBean, and levels holds four blocks. Each
 * block is a generic Level whose item type differs: VadioInvoiceBean, VadioLawyerBean,
 * VadioCourseBean or VadioDiscussBean. Gson reads that item type from each field's declared type,
 * so each block fills with the right class.
 */
package com.jalnoria.attorneyuser.bean.response;

import com.jalnoria.attorneyuser.bean.base.BannerBean;
import com.jalnoria.attorneyuser.bean.base.VadioCourseBean;
import com.jalnoria.attorneyuser.bean.base.VadioDiscussBean;
import com.jalnoria.attorneyuser.bean.base.VadioInvoiceBean;
import com.jalnoria.attorneyuser.bean.base.VadioLawyerBean;

import java.util.List;

/** The academy's front page: its banners and its blocks of lecture notes, lawyers' videos, courses and discussions. */
public class ResponseVadioBean_1 {
    private List<BannerBean> slides;
    private Levels levels;

    public List<BannerBean> getSlides() {
        return slides;
    }

    public Levels getLevels() {
        return levels;
    }

    /**
     * Fixed keys invoice, lawyer, course and discuss each name one block, and a block missing from
     * the reply stays null.
     */
    public static class Levels {
        private Level<VadioInvoiceBean> invoice;
        private Level<VadioLawyerBean> lawyer;
        private Level<VadioCourseBean> course;
        private Level<VadioDiscussBean> discuss;

        public Level<VadioInvoiceBean> getInvoice() {
            return invoice;
        }

        public Level<VadioLawyerBean> getLawyer() {
            return lawyer;
        }

        public Level<VadioCourseBean> getCourse() {
            return course;
        }

        public Level<VadioDiscussBean> getDiscuss() {
            return discuss;
        }
    }

    /** A block: its label and its items. */
    public static class Level<T> {
        private String label;
        /**
         * The item type comes only from the declaring field, so a raw Level would hand back
         * untyped items.
         */
        private List<T> items;

        public String getLabel() {
            return label;
        }

        public List<T> getItems() {
            return items;
        }
    }
}
