/*
 * Opens a notice screen that renders a bundled PDF asset. The boolean "isLeft" extra picks the
 * file: true shows service_1.pdf, and false or a missing extra shows service_2.pdf.
 */
package com.jalnoria.attorneyuser;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.utils.Utils;

public class HallServiceActivity extends BaseAppCompatActivity {


    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "用户须知", true);
        boolean isLeft = getIntent().getBooleanExtra("isLeft", false);
        String fileName = "service_1.pdf";
        if (!isLeft) {
            fileName = "service_2.pdf";
        }  //设置pdf文件
        // The document opens at page 0, renders annotations, scrolls vertically and puts a spacing
        // of 10 between pages.
        pdfView.fromAsset(fileName)
                .defaultPage(0) //设置默认显示第1页
                .enableAnnotationRendering(true) // 渲染注释
                .swipeHorizontal(false)//设置pdf文档是否水平翻页
                .spacing(10)
                .load();
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_hall_service;
    }
}
